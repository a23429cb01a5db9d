/*
 * Handles the four buttons of P4_Combine_P5_Activity, told apart by mode. Mode 0 opens the start
 * picker, 1 clears the result and queues the calculation, 2 closes the screen, and any other value
 * copies the result text.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P4_Combine_P5_Activity;
import app.util.ListPicker;
import app.util.ClipboardHelper;

public final class CombineP4ClickListener implements View.OnClickListener {
    // Selects which button this listener serves
    public final int mode;
    public final P4_Combine_P5_Activity activity;

    public CombineP4ClickListener(P4_Combine_P5_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The picker is built once and reused on later clicks; pickerListener receives the
                // chosen value.
                if (this.activity.numberPicker == null) {
                    this.activity.numberPicker = new ListPicker(this.activity, this.activity.pickerListener);
                }
                // CombineP4TextCallback.getDate writes the choice into startText only when
                // pickerMode is 1, so it must be set before show.
                this.activity.pickerMode = 1;
                this.activity.numberPicker.show(this.activity.startText, this.activity.startOptions);
                return;
            case 1:
                this.activity.resultWebView.clear();
                this.activity.loadingDialog.show(null);
                // Message 1 reaches the activity's handler 100 ms later, after the result was
                // cleared and the dialog show call has returned.
                P4_Combine_P5_Activity.getHandler(this.activity).sendEmptyMessageDelayed(1, 100);
                return;
            case 2:
                this.activity.finish();
                return;
            default: {
                String contentText = this.activity.resultWebView.getContentText();
                // Empty content skips the clipboard.
                if (!contentText.isEmpty()) {
                    ClipboardHelper.copyText(this.activity, contentText);
                }
                return;
            }
        }
    }
}
