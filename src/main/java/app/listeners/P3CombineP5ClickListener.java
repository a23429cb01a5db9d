/*
 * Dispatches the buttons of the three-plus-five combine screen by a mode fixed at construction:
 * clearing, opening the start picker, generating, exiting, or copying the result. Clearing resets
 * the note label at once and posts a TaskRunner built with 15 and this listener, to run on the
 * result view after one second. Generation clears the result, shows the loading dialog and sends
 * message 1 to the activity's handler after 100 ms.
 */
package app.listeners;

import android.view.View;

import app.util.ListPicker;
import app.util.ClipboardHelper;
import com.beldelin.combine.P3_Combine_P5_Activity;
import task.dispatch.TaskRunner;

public final class P3CombineP5ClickListener implements View.OnClickListener {



    public final P3_Combine_P5_Activity activity;

    public final int mode; // 0=clear, 1=select start, 2=generate, 3=exit, other=copy result

    public P3CombineP5ClickListener(P3_Combine_P5_Activity activity, int mode) {

        this.mode = mode;

        this.activity = activity;

    }



    @Override

    public final void onClick(View view) {

        switch (mode) {

            case 0:

                activity.noteView.setText("0注");

                P3_Combine_P5_Activity current = activity;

                // The delayed work is posted on resultWebView, so it runs on that view's UI thread
                // one second after the label has already shown "0注".
                current.resultWebView.postDelayed(new TaskRunner(15, this), 1000L);

                break;

            case 1:

                // The picker is created lazily and kept on the activity, so repeated clicks reuse
                // the same picker and listener.
                if (activity.numberPicker == null) {

                    activity.numberPicker = new ListPicker(activity, activity.pickerListener);

                }

                // pickerMode is set to 1 before showing the picker so the picked value is treated
                // as the start value.
                activity.pickerMode = 1;

                activity.numberPicker.show(activity.startInput, activity.startOptions);

                break;

            case 2:

                activity.resultWebView.clearContent();

                activity.loadingDialog.show(null);

                // Message 1 reaches the handler 100 ms after the result is cleared and the dialog
                // is shown, so both are visible first.
                P3_Combine_P5_Activity.getHandler(activity).sendEmptyMessageDelayed(1, 100L);

                break;

            case 3:

                activity.finish();

                break;

            default:

                P3_Combine_P5_Activity owner = activity;

                String resultText = owner.resultWebView.getContentText();

                // The copy is skipped when the result view has no text.
                if (!resultText.isEmpty()) {

                    ClipboardHelper.copyText(activity, resultText);

                }

                break;

        }

    }

}
