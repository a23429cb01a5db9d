package app.listeners;

import android.view.View;

import com.beldelin.combine.P3_Combine_P4_Activity;

/**
 * Forwards a click to one of ten numbered handlers on the activity, picked by selector.
 */
public final class Combine34ButtonListener implements View.OnClickListener {
    public final int selector;
    public final P3_Combine_P4_Activity activity;

    public Combine34ButtonListener(P3_Combine_P4_Activity activity, int selector) {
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
            // Selectors 0 to 8 map one to one. Every other value, negatives included, calls
            // onButtonClick9.
            default: activity.onButtonClick9(view);
        }
    }
}
