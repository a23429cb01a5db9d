package app.listeners;

import android.view.View;

import com.beldelin.combine.P3_Combine_P5_Activity;

/**
 * Forwards a click to one of twenty-one numbered handlers on the activity. The selector is fixed
 * when the listener is built, so each button needs its own instance.
 */
public final class Combine35ButtonListener implements View.OnClickListener {
    public final int selector;
    public final P3_Combine_P5_Activity activity;

    public Combine35ButtonListener(P3_Combine_P5_Activity activity, int selector) {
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
            // Selectors 0 to 19 map one to one. Every other value, including negatives and
            // anything above 20, falls through to onButtonClick20.
            default: activity.onButtonClick20(view);
        }
    }
}
