/*
 * Routes a click to one of seven methods of P2_Combine_P3_Activity, chosen by the selector fixed
 * at construction, so one listener class serves every button on that screen with one instance per
 * button.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Combine_P3_Activity;

public final class Combine23ButtonListener implements View.OnClickListener {
    public final int selector;
    public final P2_Combine_P3_Activity activity;

    public Combine23ButtonListener(P2_Combine_P3_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The selector is final, so a given instance calls the same activity method on every
        // click.
        switch (selector) {
            case (0): activity.showRangePicker(view); break;
            case (1): activity.clearFirstInput(view); break;
            case (2): activity.clearSecondInput(view); break;
            case (3): activity.clearThirdInput(view); break;
            case (4): activity.pasteFirstInput(view); break;
            case (5): activity.pasteSecondInput(view); break;
            // Selectors 0 to 5 map one to one. Any other value, negatives included, reaches
            // pasteThirdInput.
            default: activity.pasteThirdInput(view);
        }
    }
}
