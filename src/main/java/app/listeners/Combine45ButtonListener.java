package app.listeners;

import android.view.View;

import com.beldelin.combine.P4_Combine_P5_Activity;

/**
 * Forwards a click to one of twelve numbered handlers on the activity. The selector is fixed when
 * the listener is built.
 */
public final class Combine45ButtonListener implements View.OnClickListener {
    public final int selector;
    public final P4_Combine_P5_Activity activity;

    public Combine45ButtonListener(P4_Combine_P5_Activity activity, int selector) {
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
            // Selectors 0 to 10 map one to one. Any other value, negatives included, reaches
            // onButtonClick11.
            default: activity.onButtonClick11(view);
        }
    }
}
