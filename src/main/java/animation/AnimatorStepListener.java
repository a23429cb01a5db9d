/*
 * Listener with two modes chosen by the constructor: type 0 serves an AnimationChain and type 1
 * serves a ViewWrapper. In type 0 it forwards only the first onStart to the chain's listener and
 * counts onEnd calls, so the chain's listener gets one end callback per run. In type 1 it makes
 * the wrapped view visible on start and, unless a cancel came first, applies a target visibility
 * on end.
 */
package animation;

import android.view.View;

import M1.ClipboardHelper;
import l.ViewWrapper;

public final class AnimatorStepListener extends ClipboardHelper {
    public final int type;

    public final Object owner;
    public boolean started;
    /**
     * Type 0 uses this as the count of finished animators; type 1 uses it to hold the target
     * visibility instead.
     */
    public int counter;

    public AnimatorStepListener(AnimationChain owner) {
        this.type = 0;
        this.owner = owner;
        started = false;
        counter = 0;
    }

    public AnimatorStepListener(ViewWrapper owner, int targetVisibility) {
        this.type = 1;
        this.owner = owner;
        this.counter = targetVisibility;
        started = false;
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 0:
                if (!started) {
                    started = true;

                    ClipboardHelper listener = ((AnimationChain) owner).listener;
                    if (listener != null)
                        listener.onStart();
                }
                break;
            case 1:
                ViewWrapper viewWrapper = (ViewWrapper) owner;
                viewWrapper.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onEnd() {
        switch (type) {
            case 0:
                counter++;
                // With three animators, the first two ends only raise the counter; the third
                // reaches 3, calls onEnd once, and resets the counter, started and the chain's
                // running flag for the next start.
                if (counter == ((AnimationChain) owner).animators.size()) {
                    ClipboardHelper listener = ((AnimationChain) owner).listener;
                    if (listener != null)
                        listener.onEnd();

                    counter = 0;
                    started = false;
                    ((AnimationChain) owner).running = false;
                }
                break;
            case 1:
                ViewWrapper viewWrapper = (ViewWrapper) owner;
                // A cancel sets started, so a cancelled animation leaves the view visible instead
                // of applying the target visibility.
                if (!started)
                    viewWrapper.view.setVisibility(counter);
        }
    }

    @Override
    public void onCancel() {
        switch (type) {
            case 1:
                started = true;
                break;
        }
    }
}
