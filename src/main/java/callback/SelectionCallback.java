package callback;

import app.listeners.ChoicePropertyListener;

import com.beldelin.combine.P3_Combine_P4_Activity;

/**
 * Range picker listener of P3_Combine_P4 (kind 27): writes the picked count into the min view when
 * pickerState is 1, else into the max view.
 */
public final class SelectionCallback implements ChoicePropertyListener {
    public final int kind;
    public final Object target;

    public SelectionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void getDate(String str, int position) {
        P3_Combine_P4_Activity activity = (P3_Combine_P4_Activity) this.target;
        if (activity.pickerState == 1) {
            activity.minCountView.setText(str);
        } else {
            activity.maxCountView.setText(str);
        }
    }
}
