/*
 * Routes a click to one of twenty-two methods of P2_Combine_P5_Activity according to the selector
 * stored at construction: fill and clear actions for groups numbered 1 to 10, plus one reset and
 * one start action. One instance is made per button, and the clicked view is handed to the
 * activity method unchanged.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Combine_P5_Activity;

public final class Combine25ButtonListener implements View.OnClickListener {
    /**
     * Final, so an instance is bound to one action for its lifetime. The numbers do not follow
     * group order: 15 clears group 1 while 4 clears group 2, and the fill for group 6 has no
     * number of its own but is reached through the default branch.
     */
    public final int selector;
    public final P2_Combine_P5_Activity activity;

    public Combine25ButtonListener(P2_Combine_P5_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case (0): activity.onFillGroup7Click(view); break;
            case (1): activity.onFillGroup8Click(view); break;
            case (2): activity.onFillGroup9Click(view); break;
            case (3): activity.onFillGroup10Click(view); break;
            case (4): activity.onClearGroup2Click(view); break;
            case (5): activity.onResetAllClick(view); break;
            case (6): activity.onClearGroup3Click(view); break;
            case (7): activity.onClearGroup4Click(view); break;
            case (8): activity.onClearGroup5Click(view); break;
            case (9): activity.onClearGroup6Click(view); break;
            case (10): activity.onClearGroup7Click(view); break;
            case (11): activity.onClearGroup8Click(view); break;
            case (12): activity.onClearGroup9Click(view); break;
            case (13): activity.onClearGroup10Click(view); break;
            case (14): activity.onStartCountClick(view); break;
            case (15): activity.onClearGroup1Click(view); break;
            case (16): activity.onFillGroup1Click(view); break;
            case (17): activity.onFillGroup2Click(view); break;
            case (18): activity.onFillGroup3Click(view); break;
            case (19): activity.onFillGroup4Click(view); break;
            case (20): activity.onFillGroup5Click(view); break;
            // Selectors 0 to 20 map one to one. Every other value, including negatives and
            // anything past 21, falls through to onFillGroup6Click.
            default: activity.onFillGroup6Click(view);
        }
    }
}
