/*
 * Handles the five buttons of P2_Combine_P3_Activity by mode. Mode 0 closes the screen, 1 clears
 * the result and queues the calculation, and 2 copies the result. Mode 3 empties every input,
 * label and saved field, and any other value opens the range picker.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Combine_P3_Activity;
import app.main.AppMain;
import app.util.ListPicker;
import app.util.ClipboardHelper;

public final class P2CombineP3ClickListener implements View.OnClickListener {
    // Selects which button this listener serves
    public final int mode;
    public final P2_Combine_P3_Activity activity;

    public P2CombineP3ClickListener(P2_Combine_P3_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // The old result and its count are cleared before message 1 reaches the handler
                // 100 ms later.
                this.activity.loadingDialog.show(null);
                this.activity.resultView.setText("");
                this.activity.noteView.setText("0注");
                P2_Combine_P3_Activity.getHandler(this.activity).sendEmptyMessageDelayed(1, 100);
                return;
            case 2: {
                String resultText = this.activity.resultView.getText().toString();
                // Empty results skip the clipboard.
                if (!resultText.isEmpty()) {
                    ClipboardHelper.copyText(this.activity, resultText);
                }
                return;
            }
            case 3:
                // Views and the four saved fields are reset together, and one saveResults call
                // writes all the blanks, so the screen and the settings agree.
                this.activity.firstInput.setText("");
                this.activity.secondInput.setText("");
                this.activity.thirdInput.setText("");
                this.activity.resultView.setText("");
                this.activity.firstLabel.setText("0注");
                this.activity.secondLabel.setText("0注");
                this.activity.thirdLabel.setText("0注");
                this.activity.noteView.setText("0注");
                AppMain.p3p5_2Start_Settings.p2CombineP3Bottom1 = "";
                AppMain.p3p5_2Start_Settings.p2CombineP3Bottom2 = "";
                AppMain.p3p5_2Start_Settings.p2CombineP3Bottom3 = "";
                AppMain.p3p5_2Start_Settings.p2CombineP3Result = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            default:
                // Built once with messageHandler as its listener and reused on later clicks.
                if (this.activity.rangePicker == null) {
                    this.activity.rangePicker = new ListPicker(this.activity, this.activity.messageHandler);
                }
                // pickerMode is set before show so the value is in place when the choice comes
                // back.
                this.activity.pickerMode = 1;
                this.activity.rangePicker.show(this.activity.startCountView, this.activity.rangeOptions);
                return;
        }
    }
}
