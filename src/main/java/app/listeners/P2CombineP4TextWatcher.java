/*
 * Keeps a count label and a saved copy in step with one of the six inputs of
 * P2_Combine_P4_Activity, chosen by mode. Only afterTextChanged acts. It reads the input from the
 * activity and counts it with P2_Combine_P4_Activity.parseTwoDigitNumbers. The result goes to
 * TextRenderer for the matching group label, or "0注" is written when the text is empty. It then
 * stores the raw text in p2CombineP4Bottom1 to p2CombineP4Bottom6 and calls saveResults. Unlike
 * CombineP3TextWatcher, every mode follows the same steps and the edited buffer is never read.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldelin.combine.P2_Combine_P4_Activity;
import app.main.AppMain;
import app.util.TextRenderer;

public final class P2CombineP4TextWatcher implements TextWatcher {

    // Selects which input this watcher serves
    public final int mode;
    /**
     * Screen whose inputs and group labels are read and written on every edit.
     */
    public final P2_Combine_P4_Activity activity;

    public P2CombineP4TextWatcher(P2_Combine_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // Empty methods
    private void noOpOne(int start, int before, int count, CharSequence s) {}

    private void noOpTwo(int start, int before, int count, CharSequence s) {}

    private void noOpThree(int start, int before, int count, CharSequence s) {}

    private void noOpFour(int start, int before, int count, CharSequence s) {}

    private void noOpFive(int start, int before, int count, CharSequence s) {}

    private void noOpSix(int start, int before, int count, CharSequence s) {}

    private void noOpSeven(int start, int before, int count, CharSequence s) {}

    private void noOpEight(int start, int before, int count, CharSequence s) {}

    private void noOpNine(int start, int before, int count, CharSequence s) {}

    private void noOpTen(int start, int before, int count, CharSequence s) {}

    private void noOpEleven(int start, int before, int count, CharSequence s) {}

    private void noOpTwelve(int start, int before, int count, CharSequence s) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int mode = this.mode;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Modes 0 to 4 are the first to fifth inputs; any other value takes the sixth.
        switch (this.mode) {
            case 0: {
                // Text is taken from the activity's input, so the watcher must be attached to that
                // same input for the count to track the edit.
                String text = this.activity.firstInput.getText().toString();
                // Empty text shows "0注" directly instead of going through the parser.
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P2_Combine_P4_Activity.parseTwoDigitNumbers(text), "注", this.activity.firstGroupCount);
                } else {
                    this.activity.firstGroupCount.setText("0注");
                }
                // The raw text, invalid items included, is saved on every edit, so each keystroke
                // writes the settings.
                AppMain.p3p5_2Start_Settings.p2CombineP4Bottom1 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 1: {
                // Same steps as mode 0, applied to the second input, its label and
                // p2CombineP4Bottom2.
                String text = this.activity.secondInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P2_Combine_P4_Activity.parseTwoDigitNumbers(text), "注", this.activity.secondGroupCount);
                } else {
                    this.activity.secondGroupCount.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2CombineP4Bottom2 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 2: {
                String text = this.activity.thirdInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P2_Combine_P4_Activity.parseTwoDigitNumbers(text), "注", this.activity.thirdGroupCount);
                } else {
                    this.activity.thirdGroupCount.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2CombineP4Bottom3 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 3: {
                String text = this.activity.fourthInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P2_Combine_P4_Activity.parseTwoDigitNumbers(text), "注", this.activity.fourthGroupCount);
                } else {
                    this.activity.fourthGroupCount.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2CombineP4Bottom4 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 4: {
                String text = this.activity.fifthInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P2_Combine_P4_Activity.parseTwoDigitNumbers(text), "注", this.activity.fifthGroupCount);
                } else {
                    this.activity.fifthGroupCount.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2CombineP4Bottom5 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            // Handles mode 5 and any value not matched above.
            default: {
                String text = this.activity.sixthInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P2_Combine_P4_Activity.parseTwoDigitNumbers(text), "注", this.activity.sixthGroupCount);
                } else {
                    this.activity.sixthGroupCount.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p2CombineP4Bottom6 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }
        }
    }
}
