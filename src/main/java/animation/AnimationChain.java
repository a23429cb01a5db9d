package animation;

import android.view.View;
import android.view.animation.BaseInterpolator;

import E.AnimationItem;
import M1.ClipboardHelper;

import java.util.ArrayList;

/**
 * Starts a list of AnimationItems together and reports them to listener as one animation through
 * proxyListener.
 */
public final class AnimationChain {

    public final ArrayList<AnimationItem> animators;

    public long delay;
    public ClipboardHelper listener;
    public BaseInterpolator interpolator;
    public boolean running;
    public final AnimatorStepListener proxyListener;

    public AnimationChain() {
        // -1 means keep each item's own delay; only non-negative values are applied.
        delay = -1;
        proxyListener = new AnimatorStepListener(this);
        animators = new ArrayList<>();
    }

    /**
     * Cancels every animation in the set if it is running.
     */
    public final void cancel() {
        if (!running)
            return;

        for (AnimationItem animator : animators) {
            animator.cancel();
        }

        running = false;
    }

    public final void start() {
        // A second start while running is ignored until the last end or cancel clears running.
        // Without a listener no proxy tracks the end, so start always proceeds.
        if (running && listener != null)
            return;

        for (AnimationItem animator : animators) {
            if (delay >= 0) {
                animator.setStartDelay(delay);
            }
            if (interpolator != null) {
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (listener != null) {
                // The proxy is attached only when a listener is set; it counts one onEnd per item
                // in animators.
                animator.setListener(proxyListener);
            }

            View view = (View) animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }

        running = true;
    }
}
