/*
 * Object pool whose acquire and release run the inherited SimplePool logic under a single private
 * lock, so several threads can share one pool.
 */
package log.writer;

import androidx.core.util.Pools;

import app.util.Preconditions;

/**
 * This class provides an easy way to create a synchronized, simple object pool.
 */
public final class SynchronizedPool extends Pools.SimplePool {

    public final Object lock;

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
        this.lock = new Object();
    }

    @Override
    public final Object acquire() {
        synchronized (this.lock) {
            // Returns null when the pool holds no instances.
            return super.acquire();
        }
    }

    @Override
    public final boolean release(Object instance) {
        // The null check runs before the lock is taken. release returns false when the pool is
        // already full.
        Preconditions.checkNotNull("instance", instance);
        synchronized (this.lock) {
            return super.release(instance);
        }
    }
}
