/*
 * Handles the two buttons of P2_Combine_P3_Result_Activity: mode 0 closes the screen and any other
 * value copies the result text.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Combine_P3_Result_Activity;
import app.util.ClipboardHelper;

public final class P2CombineP3ResultClickListener implements View.OnClickListener {
    // Selects which button this listener serves
    public final int mode;
    public final P2_Combine_P3_Result_Activity activity;

    public P2CombineP3ResultClickListener(P2_Combine_P3_Result_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                String text = this.activity.resultView.getText().toString();
                // Nothing is copied when the result is empty; both branches just return.
                if (!text.isEmpty()) {
                    ClipboardHelper.copyText(this.activity, text);
                    return;
                }
                return;
        }
    }
}
