/*
 * Routes a click to one of twenty-four numbered handler methods of P3_Intersection_P4_Activity,
 * chosen by the selector given at construction. Each button has its own instance, and the clicked
 * view is handed to the handler unchanged.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P3_Intersection_P4_Activity;

public final class Intersection34ButtonListener implements View.OnClickListener {
    /**
     * Final per instance, so a listener keeps calling one handler. For 0 to 22 the selector
     * matches the number in the handler's name.
     */
    public final int selector;
    /**
     * The activity that owns the handlers, set once at construction.
     */
    public final P3_Intersection_P4_Activity activity;

    public Intersection34ButtonListener(P3_Intersection_P4_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case (0): activity.onButtonClick0(view); break;
            case (1): activity.onButtonClick1(view); break;
            case (2): activity.onButtonClick2(view); break;
            case (3): activity.onButtonClick3(view); break;
            case (4): activity.onButtonClick4(view); break;
            case (5): activity.onButtonClick5(view); break;
            case (6): activity.onButtonClick6(view); break;
            case (7): activity.onButtonClick7(view); break;
            case (8): activity.onButtonClick8(view); break;
            case (9): activity.onButtonClick9(view); break;
            case (10): activity.onButtonClick10(view); break;
            case (11): activity.onButtonClick11(view); break;
            case (12): activity.onButtonClick12(view); break;
            case (13): activity.onButtonClick13(view); break;
            case (14): activity.onButtonClick14(view); break;
            case (15): activity.onButtonClick15(view); break;
            case (16): activity.onButtonClick16(view); break;
            case (17): activity.onButtonClick17(view); break;
            case (18): activity.onButtonClick18(view); break;
            case (19): activity.onButtonClick19(view); break;
            case (20): activity.onButtonClick20(view); break;
            case (21): activity.onButtonClick21(view); break;
            case (22): activity.onButtonClick22(view); break;
            // Any selector outside 0 to 22 reaches this branch, so 23, negatives and larger values
            // all call onButtonClick23.
            default: activity.onButtonClick23(view);
        }
    }
}
