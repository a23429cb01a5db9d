/*
 * Handles the buttons of the three-to-four combine screen by a fixed mode. Mode 0 opens the number
 * picker for minCountView, 1 clears the output and starts a run through the activity's handler,
 * and 2 copies a non-empty result. Any other mode closes the activity.
 */
package app.listeners;

import com.beldelin.combine.P3_Combine_P4_Activity;
import app.util.ClipboardHelper;
import app.util.ListPicker;

public final class P3CombineP4ClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final P3_Combine_P4_Activity activity;

    public P3CombineP4ClickListener(P3_Combine_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                if (activity.picker == null) {
                    activity.picker = new ListPicker(activity, activity.messageHandler);
                }
                // pickerState 1 records that the picker, created on first use and then reused, was
                // opened for minCountView.
                activity.pickerState = 1;
                activity.picker.show(activity.minCountView, activity.numberOptions);
                break;
            case 1:
                // Both outputs are cleared and the dialog shown before message 1 is posted with a
                // 100 ms delay, so the run starts outside this click.
                activity.resultView.setText("");
                activity.betCountView.setText("0注");
                activity.loadingDialog.show(null);
                P3_Combine_P4_Activity.obtainHandler(activity).sendEmptyMessageDelayed(1, 100);
                break;
            case 2:
                String text = activity.resultView.getText().toString();
                // Copies only when there is result text; an empty result leaves the clipboard
                // untouched.
                if (!text.isEmpty()) {
                    ClipboardHelper.copyText(activity, text);
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
