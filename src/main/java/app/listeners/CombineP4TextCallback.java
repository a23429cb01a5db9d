/*
 * Receives text and picker results for P4_Combine_P5_Activity and keeps its count labels and saved
 * settings in step. mode picks the slot: 0 is the fifth bottom field with ballText5, 1 the result
 * with statusText, 3 to 5 the first to third bottom fields with ballText6 to ballText8, and every
 * other value, 2 included, the fourth with ballText9. setText counts entries, shows them, stores
 * the text and calls saveResults. clearText resets the same label and stores an empty string.
 * getDate ignores mode and routes the picked value by the activity's pickerMode.
 */
package app.listeners;

import com.beldelin.combine.P4_Combine_P5_Activity;
import app.main.AppMain;
import app.util.TextRenderer;
import callbacks.TextClearCallback;

import java.util.ArrayList;

public final class CombineP4TextCallback implements TextClearCallback, ChoicePropertyListener {
    // Selects which input this callback serves
    public final int mode;
    public final P4_Combine_P5_Activity activity;

    public CombineP4TextCallback(P4_Combine_P5_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void clearText() {
        switch (this.mode) {
            case 0:
                // Label, stored field and save change together, so CombineP4UpdateTask cannot
                // bring back the cleared text later.
                this.activity.ballText5.setText("0注");
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom5 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            case 1:
                AppMain.p3p5_2Start_Settings.p4CombineP5Result = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                this.activity.statusText.setText("0注");
                return;
            case 3:
                this.activity.ballText6.setText("0注");
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom1 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            case 4:
                this.activity.ballText7.setText("0注");
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom2 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            case 5:
                this.activity.ballText8.setText("0注");
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom3 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            default:
                this.activity.ballText9.setText("0注");
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom4 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
        }
    }

    @Override
    public void getDate(String date, int year) {
        // CombineP4ClickListener sets pickerMode to 1 before showing the start picker; 1 fills
        // startText, any other value fills endText.
        if (this.activity.pickerMode == 1) {
            this.activity.startText.setText(date);
        } else {
            this.activity.endText.setText(date);
        }
    }

    @Override
    public void setText(String text) {
        switch (this.mode) {
            case 0:
                // text is dereferenced without a null check, so callers must pass a non-null
                // string.
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Combine_P5_Activity.parseFourDigitNumbers(text), "注", this.activity.ballText5);
                } else {
                    this.activity.ballText5.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom5 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
            case 1:
                // The raw text is saved before counting, so invalid items are stored as typed.
                AppMain.p3p5_2Start_Settings.p4CombineP5Result = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                ArrayList<String> validItems = new ArrayList<>();

                // Only five-digit entries count when the text is a list
                if (!text.isEmpty()) {
                    if (text.contains(",")) {
                        for (String item : text.split("\\s*,\\s*")) {
                            if (item.matches("\\d{5}")) {
                                validItems.add(item);
                            }
                        }
                    } else if (text.contains(" ")) {
                        for (String item : text.split(" ")) {
                            if (item.matches("\\d{5}")) {
                                validItems.add(item);
                            }
                        }
                    } else if (text.matches("\\d{5}")) {
                        validItems.add(text);
                    }
                }
                TextRenderer.setCountText(validItems, "注", this.activity.statusText);
                return;

            case 3:
                // This slot ignores the text argument and counts and stores the first web view's
                // content instead.
                String contentText1 = this.activity.firstWebView.getContentText();
                if (contentText1 != null && contentText1.length() != 0) {
                    TextRenderer.setCountText(P4_Combine_P5_Activity.parseFourDigitNumbers(contentText1), "注", this.activity.ballText6);
                } else {
                    this.activity.ballText6.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom1 = contentText1;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;

            case 4:
                // Text from the caller is counted with the four-digit parser and stored exactly as
                // given.
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Combine_P5_Activity.parseFourDigitNumbers(text), "注", this.activity.ballText7);
                } else {
                    this.activity.ballText7.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom2 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;

            case 5:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Combine_P5_Activity.parseFourDigitNumbers(text), "注", this.activity.ballText8);
                } else {
                    this.activity.ballText8.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom3 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;

            // Reached by mode 2 and any value not matched above.
            default:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Combine_P5_Activity.parseFourDigitNumbers(text), "注", this.activity.ballText9);
                } else {
                    this.activity.ballText9.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4CombineP5Bottom4 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                return;
        }
    }
}
