/*
 * Keeps a count label and a saved copy in step with one text input of P3_Combine_P4_Activity,
 * chosen by mode. Only afterTextChanged acts. It counts the valid entries and hands them to
 * TextRenderer for the matching label, or writes "0注" when the text is empty. It then stores the
 * raw text in AppMain.p3p5_2Start_Settings and calls saveResults. Mode 0 counts four-digit items
 * itself from the edited buffer, while the other modes read their input from the activity and
 * leave counting to P3_Combine_P4_Activity.parseNumbers.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldelin.combine.P3_Combine_P4_Activity;
import app.main.AppMain;
import app.util.TextRenderer;

import java.util.ArrayList;

public final class CombineP3TextWatcher implements TextWatcher {
    // Selects which input this watcher serves
    public final int mode;
    /**
     * Screen whose inputs and count labels are read and written on every edit, so those views must
     * exist before any text changes.
     */
    public final P3_Combine_P4_Activity activity;

    public CombineP3TextWatcher(P3_Combine_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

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
        // Mode 0 is the result input and 1 to 3 are the first to third inputs; every other value,
        // negative ones included, takes the fourth input.
        switch (this.mode) {
            case 0: {
                String text = editable.toString();
                // Empty text shows "0注" directly instead of going through TextRenderer, but the
                // empty string is still saved below.
                if (text != null && text.length() != 0) {
                    ArrayList<String> validItems = new ArrayList();
                    // Only four-digit entries count when the text is a list
                    if (!text.isEmpty()) {
                        // A comma wins over a space as separator: "1234, 5678,12" splits on commas
                        // and their spaces into 1234, 5678 and 12, and only the first two match,
                        // giving 2; "1234 5678,9999" gives 1, since "1234 5678" stays one item.
                        if (text.contains(",")) {
                            for (String item : text.split("\\s*,\\s*")) {
                                if (item.matches("\\d{4}")) {
                                    validItems.add(item);
                                }
                            }
                        } else if (text.contains(" ")) {
                            // Splitting on a single space leaves empty items between repeated
                            // spaces; they fail the match, so "1234  5678" still counts 2.
                            for (String item : text.split(" ")) {
                                if (item.matches("\\d{4}")) {
                                    validItems.add(item);
                                }
                            }
                        } else if (text.matches("\\d{4}")) {
                            validItems.add(text);
                        }
                    }
                    TextRenderer.setCountText(validItems, "注", this.activity.betCountView);
                } else {
                    this.activity.betCountView.setText("0注");
                }
                // The raw text, not the filtered list, is stored, so invalid items are kept and
                // come back as typed; saving follows every keystroke.
                AppMain.p3p5_2Start_Settings.p3CombineP4Result = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 1: {
                // The text comes from the activity's input, not from the edited buffer, so this
                // watcher has to be attached to that same input for the count to follow the edit.
                String text = this.activity.firstInput.getText().toString();
                if (text != null && text.length() != 0) {
                    // What counts here is decided by parseNumbers, not by the four-digit rule of
                    // mode 0.
                    TextRenderer.setCountText(P3_Combine_P4_Activity.parseNumbers(text), "注", this.activity.firstCountView);
                } else {
                    this.activity.firstCountView.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP4Bottom1 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 2: {
                String text = this.activity.secondInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P3_Combine_P4_Activity.parseNumbers(text), "注", this.activity.secondCountView);
                } else {
                    this.activity.secondCountView.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP4Bottom2 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            case 3: {
                String text = this.activity.thirdInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P3_Combine_P4_Activity.parseNumbers(text), "注", this.activity.thirdCountView);
                } else {
                    this.activity.thirdCountView.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP4Bottom3 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }

            // Handles mode 4 and any value not matched above.
            default: {
                String text = this.activity.fourthInput.getText().toString();
                if (text != null && text.length() != 0) {
                    TextRenderer.setCountText(P3_Combine_P4_Activity.parseNumbers(text), "注", this.activity.fourthCountView);
                } else {
                    this.activity.fourthCountView.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP4Bottom4 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            }
        }
    }
}
