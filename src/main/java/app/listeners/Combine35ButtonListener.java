/*
 * Routes a click to one of twenty-one methods of P3_Combine_P5_Activity by the selector fixed at
 * construction: clearing or pasting groups 1 to 10, or showing the end picker. Each button gets
 * its own instance, and the clicked view is passed unchanged to the called method.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P3_Combine_P5_Activity;

public final class Combine35ButtonListener implements View.OnClickListener {
    /**
     * Final per instance. 0 and 2 to 10 clear groups 1 to 10, 11 and 13 to 19 paste groups 1 to 8,
     * 1 pastes group 10, and 12 shows the end picker, so the numbers are not in group order.
     */
    public final int selector;
    public final P3_Combine_P5_Activity activity;

    public Combine35ButtonListener(P3_Combine_P5_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case (0): activity.clearGroup1(view); break;
            case (1): activity.pasteGroup10(view); break;
            case (2): activity.clearGroup2(view); break;
            case (3): activity.clearGroup3(view); break;
            case (4): activity.clearGroup4(view); break;
            case (5): activity.clearGroup5(view); break;
            case (6): activity.clearGroup6(view); break;
            case (7): activity.clearGroup7(view); break;
            case (8): activity.clearGroup8(view); break;
            case (9): activity.clearGroup9(view); break;
            case (10): activity.clearGroup10(view); break;
            case (11): activity.pasteGroup1(view); break;
            case (12): activity.showEndPicker(view); break;
            case (13): activity.pasteGroup2(view); break;
            case (14): activity.pasteGroup3(view); break;
            case (15): activity.pasteGroup4(view); break;
            case (16): activity.pasteGroup5(view); break;
            case (17): activity.pasteGroup6(view); break;
            case (18): activity.pasteGroup7(view); break;
            case (19): activity.pasteGroup8(view); break;
            // Selectors 0 to 19 map one to one. Every other value, including negatives and
            // anything above 20, falls through to pasteGroup9.
            default: activity.pasteGroup9(view);
        }
    }
}
