/*
 * Pre-draw callback with two modes, chosen by which constructor is used. In mode 0 it retries the
 * pending size requests of a PathUtils determiner, applying the same size rule as
 * ImageViewTarget.getSize. Once both dimensions are usable, it answers every queued LoadRequest,
 * unregisters itself and empties the queue. In mode 1 it calls p(0) on the held CoordinatorLayout
 * on every pass.
 */
package image.target;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import request.LoadRequest;

/**
 * Mode 0 resolves pending size requests of a weakly held size determiner;
 * mode 1 notifies a {@link CoordinatorLayout}.
 */
public final class TargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int mode;
    public final Object targetRef;

    public TargetPreDrawListener(PathUtils target) {
        this.mode = 0;
        // Holding the determiner weakly means the registered listener does not keep it, or its
        // view, alive.
        this.targetRef = new WeakReference(target);
    }

    public TargetPreDrawListener(CoordinatorLayout coordinatorLayout) {
        this.mode = 1;
        this.targetRef = coordinatorLayout;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                // Level 2 is Log.VERBOSE.
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v(
                            "ViewTarget",
                            "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                final PathUtils determiner = (PathUtils) ((WeakReference) this.targetRef).get();
                // A collected determiner or an empty queue leaves nothing to answer, but the draw
                // still goes ahead.
                if (determiner != null && !determiner.callbacks.isEmpty()) {
                    final View view = determiner.view;
                    final int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    final int maxWidth = determiner.calculateDimension(view.getWidth(),
                            layoutParams != null ? layoutParams.width : 0, horizontalPadding);
                    final int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                    final ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
                    final int maxHeight = determiner.calculateDimension(view.getHeight(),
                            layoutParams1 != null ? layoutParams1.height : 0, verticalPadding);
                    if ((maxWidth > 0 || maxWidth == Integer.MIN_VALUE)
                            && (maxHeight > 0 || maxHeight == Integer.MIN_VALUE)) {
                        // Callbacks are called over a copy, so one that changes the queue during
                        // onSizeReady, for example through removeCallback, does not disturb the
                        // loop.
                        final List cbs = new ArrayList(determiner.callbacks);
                        final Iterator i = cbs.iterator();
                        while (i.hasNext()) {
                            ((LoadRequest) i.next()).onSizeReady(maxWidth, maxHeight);
                        }
                        final ViewTreeObserver obs = view.getViewTreeObserver();
                        if (obs.isAlive()) {
                            obs.removeOnPreDrawListener(determiner.preDrawListener);
                        }
                        determiner.preDrawListener = null;
                        // Cleanup happens only after a usable size. While the size is still
                        // unusable, nothing is removed and the next pre-draw pass tries again.
                        determiner.callbacks.clear();
                    }
                }
                // Returning true lets the current draw proceed.
                return true;
            default:
                ((CoordinatorLayout) this.targetRef).p(0);
                return true;
        }
    }
}
