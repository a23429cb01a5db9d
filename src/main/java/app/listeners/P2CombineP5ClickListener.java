/*
 * Dispatches the buttons of the two-plus-five combine screen by a mode fixed at construction:
 * opening the start-count picker, closing the screen, starting generation, or copying the result.
 * Generation is only triggered here, by clearing the result, showing the loading dialog and
 * sending message 1 to the activity's handler 100 ms later.
 */
package app.listeners;

import android.view.View;

import app.util.ListPicker;
import app.util.ClipboardHelper;
import com.beldelin.combine.P2_Combine_P5_Activity;

public final class P2CombineP5ClickListener implements View.OnClickListener {

    public final P2_Combine_P5_Activity activity;

    public final int mode; // 0=select start, 1=exit, 2=generate, other=copy result



    public P2CombineP5ClickListener(P2_Combine_P5_Activity activity, int mode) {

        this.mode = mode;

        this.activity = activity;

    }



    @Override

    public final void onClick(View view) {

        switch (mode) {

            case 0:

                // The picker is created on first use and kept on the activity, so later clicks
                // reuse it with the same callback.
                if (activity.numberPicker == null) {

                    activity.numberPicker = new ListPicker(activity, activity.pickerCallback);

                }

                // Setting pickerMode to 1 before the picker opens tells the date callback to fill
                // the start field, not the end field.
                activity.pickerMode = 1;

                activity.numberPicker.show(activity.startCountText, activity.numberOptions);

                break;

            case 1:

                activity.finish();

                break;

            case 2:

                activity.resultWebView.clearContent();

                activity.loadingDialog.show(null);

                // The 100 ms delay gives the cleared view and the dialog a chance to appear before
                // message 1 is handled.
                P2_Combine_P5_Activity.getHandler(activity).sendEmptyMessageDelayed(1, 100L);

                break;

            default:

                P2_Combine_P5_Activity current = activity;

                String resultText = current.resultWebView.getContentText();

                // An empty result is not copied, so a click before any result exists leaves the
                // clipboard as it was.
                if (!resultText.isEmpty()) {

                    ClipboardHelper.copyText(activity, resultText);

                }

                break;

        }

    }

}
