package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Combine_P4_Activity;

/**
 * Forwards a click to one of fourteen numbered handlers on the activity. The selector is fixed per
 * button when the listener is built.
 */
public final class Combine24ButtonListener implements View.OnClickListener {
    public final int selector;
    public final P2_Combine_P4_Activity activity;

    public Combine24ButtonListener(P2_Combine_P4_Activity activity, int selector) {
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
            // Selectors 0 to 12 map one to one. Any other value, whether negative or above 13,
            // calls onButtonClick13.
            default: activity.onButtonClick13(view);
        }
    }
}
