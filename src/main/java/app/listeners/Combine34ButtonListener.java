/*
 * Routes a click to one of ten methods of P3_Combine_P4_Activity, chosen by the selector set at
 * construction. The clicked view is passed to the chosen method, and one instance is made per
 * button.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P3_Combine_P4_Activity;

public final class Combine34ButtonListener implements View.OnClickListener {
    /**
     * Final per instance: 0 resets, 1 opens the picker, 2 to 5 clear inputs one to four, and 6 to
     * 8 paste inputs one to three.
     */
    public final int selector;
    public final P3_Combine_P4_Activity activity;

    public Combine34ButtonListener(P3_Combine_P4_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case (0): activity.resetAll(view); break;
            case (1): activity.showPicker(view); break;
            case (2): activity.clearFirstInput(view); break;
            case (3): activity.clearSecondInput(view); break;
            case (4): activity.clearThirdInput(view); break;
            case (5): activity.clearFourthInput(view); break;
            case (6): activity.pasteFirstInput(view); break;
            case (7): activity.pasteSecondInput(view); break;
            case (8): activity.pasteThirdInput(view); break;
            // Selectors 0 to 8 map one to one. Every other value, negatives included, calls
            // pasteFourthInput.
            default: activity.pasteFourthInput(view);
        }
    }
}
