package callback;

import app.listeners.ChoicePropertyListener;

import com.beldelin.combine.P2_Combine_P3_Activity;
import com.beldelin.combine.P2_Combine_P4_Activity;

/**
 * Range picker listener of P2_Combine_P3 (kind 26) and P2_Combine_P4 (any other kind): writes the
 * picked count into the start view when pickerMode is 1, else into the end view.
 */
public final class PickerCallback implements ChoicePropertyListener {
    public final int kind;
    public final Object target;

    public PickerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void getDate(String str, int position) {
        switch (this.kind) {
            case 26:
                P2_Combine_P3_Activity p2Activity = (P2_Combine_P3_Activity) this.target;
                if (p2Activity.pickerMode == 1) {
                    p2Activity.startCountView.setText(str);
                } else {
                    p2Activity.endCountView.setText(str);
                }
                return;
            default:
                P2_Combine_P4_Activity p4Activity = (P2_Combine_P4_Activity) this.target;
                if (p4Activity.pickerMode == 1) {
                    p4Activity.startText.setText(str);
                } else {
                    p4Activity.endText.setText(str);
                }
                return;
        }
    }
}
