/*
 * Routes a click to one of fourteen methods of P2_Combine_P4_Activity, picked by the selector
 * given at construction. Each button gets its own instance with its own selector, and the clicked
 * view is passed unchanged to the chosen method.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Combine_P4_Activity;

public final class Combine24ButtonListener implements View.OnClickListener {
    /**
     * Fixed per instance. The case order mixes paste, clear and picker actions rather than
     * grouping them, so check the table below before assigning a number.
     */
    public final int selector;
    public final P2_Combine_P4_Activity activity;

    public Combine24ButtonListener(P2_Combine_P4_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case (0): activity.clearSixthInput(view); break;
            case (1): activity.pasteFirstInput(view); break;
            case (2): activity.pasteSecondInput(view); break;
            case (3): activity.pasteThirdInput(view); break;
            case (4): activity.pasteFourthInput(view); break;
            case (5): activity.showEndPicker(view); break;
            case (6): activity.clearFirstInput(view); break;
            case (7): activity.pasteFifthInput(view); break;
            case (8): activity.pasteSixthInput(view); break;
            case (9): activity.clearAll(view); break;
            case (10): activity.clearSecondInput(view); break;
            case (11): activity.clearThirdInput(view); break;
            case (12): activity.clearFourthInput(view); break;
            // Selectors 0 to 12 map one to one. Any other value, whether negative or above 13,
            // calls clearFifthInput.
            default: activity.clearFifthInput(view);
        }
    }
}
