/*
 * Handles the buttons of the two-to-four combine screen by a fixed mode. Mode 0 closes the
 * activity, 1 resets the output and starts a run through the activity's handler, and 2 copies a
 * non-empty result to the clipboard. Any other mode opens the start-value picker.
 */
package app.listeners;

import com.beldelin.combine.P2_Combine_P4_Activity;
import app.util.ClipboardHelper;
import app.util.ListPicker;

public final class P2CombineP4ClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final P2_Combine_P4_Activity activity;

    public P2CombineP4ClickListener(P2_Combine_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The dialog is shown and both outputs are reset first. The run itself is
                // triggered by message 1 on the activity's handler after a 100 ms delay, not
                // inside this click.
                activity.progressDialog.show(null);
                activity.resultText.setText("");
                activity.summaryText.setText("0注");
                P2_Combine_P4_Activity.getActivityHandler(activity).sendEmptyMessageDelayed(1, 100);
                break;
            case 2:
                String text = activity.resultText.getText().toString();
                // An empty result is skipped, so the clipboard is left as it was.
                if (!text.isEmpty()) {
                    ClipboardHelper.copyText(activity, text);
                }
                break;
            default:
                // The picker is created on first use and reused after that; pickerMode 1 records
                // that it was opened for startText.
                if (activity.optionPicker == null) {
                    activity.optionPicker = new ListPicker(activity, activity.pickerListener);
                }
                activity.pickerMode = 1;
                activity.optionPicker.show(activity.startText, activity.startChoices);
                break;
        }
    }
}
