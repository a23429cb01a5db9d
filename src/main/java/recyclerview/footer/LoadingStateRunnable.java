/*
 * Runnable that either shows the target's loading view and schedules itself as type 1 or sets the
 * target's state to 0.
 */
package recyclerview.footer;

import android.os.Handler;
import android.view.View;

public final class LoadingStateRunnable implements Runnable {

    public final int type;

    public final LoadingStateTarget target;

    public LoadingStateRunnable(LoadingStateTarget target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                target.setLoadingVisible(View.VISIBLE);
                // Handler() binds to the current thread's Looper, so this must run on a thread
                // that has one; state 0 follows 500 ms later.
                new Handler().postDelayed(new LoadingStateRunnable(target, 1), 500);
                break;
            default:
                target.setState(0);
        }
    }
}
