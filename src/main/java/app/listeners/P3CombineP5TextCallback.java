/*
 * Per-slot handler for the P3-combine-P5 screen that serves both as a text and clear callback and
 * as the list picker's receiver. A mode fixed at construction ties each instance to one of ten
 * input slots or to the result. setText recounts that slot's label and stores its text in
 * AppMain.p3p5_2Start_Settings, and clearText zeroes the label and stores an empty string. getDate
 * ignores the mode and routes a picked value to the start or end input by the activity's
 * pickerMode. Each branch that writes a settings field calls saveResults right after it, so every
 * change is persisted at once.
 */
package app.listeners;

import app.main.AppMain;
import com.beldelin.combine.P3_Combine_P5_Activity;
import app.util.TextRenderer;
import java.util.ArrayList;
import callbacks.TextClearCallback;

/**
 * Modes 0 to 4 are slots 6 to 10, and mode 5 is the result. Modes 7 to 10 are slots 1 to 4. Mode 6
 * and any other value fall to default, which is slot 5.
 */
public final class P3CombineP5TextCallback implements TextClearCallback, ChoicePropertyListener {
    /**
     * Fixed at construction, so each instance serves one slot for its whole life.
     */
    public final int mode;
    public final P3_Combine_P5_Activity activity;

    public P3CombineP5TextCallback(P3_Combine_P5_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Resets only the count label and the saved field; the slot's own input content is not touched
     * here.
     */
    @Override
    public void clearText() {
        // The slot mapping must stay the same as in setText below.
        switch (mode) {
            // Mode 0 is slot 6, so it clears countLabel6 and p3CombineP5Bottom6.
            case 0:
                activity.countLabel6.setText("0注"); // 清空6
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom6="";
                // Saved straight away, so the stored copy is already blank even if the screen
                // closes before anything else saves.
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 1:
                activity.countLabel7.setText("0注"); // 清空7
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom7="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 2:
                activity.countLabel8.setText("0注"); // 清空8
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom8="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 3:
                activity.countLabel9.setText("0注"); // 清空9
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom9="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 4:
                activity.countLabel10.setText("0注"); // 清空10
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom10="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Mode 5 has no slot label of its own; the result's count lives in noteView.
            case 5:
                // The result is saved before noteView is reset to "0注".
                AppMain.p3p5_2Start_Settings.p3CombineP5Result="";
                AppMain.p3p5_2Start_Settings.saveResults();
                activity.noteView.setText("0注");
                break;
            // Modes 7 to 10 hold slots 1 to 4, where the slot is the mode minus 6: mode 9 clears
            // countLabel3 and p3CombineP5Bottom3.
            case 7:
                activity.countLabel1.setText("0注"); // 清空1
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom1="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 8:
                activity.countLabel2.setText("0注"); // 清空2
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom2="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 9:
                activity.countLabel3.setText("0注"); // 清空3
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom3="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 10:
                activity.countLabel4.setText("0注"); // 清空4
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom4="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // This branch also catches mode 6, negative modes and modes above 10.
            default:
                // Default clears slot 5, the one slot with no numbered case.
                activity.countLabel5.setText("0注"); // 清空5
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom5="";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }

    /**
     * The start button's click handler sets pickerMode to 1 just before it shows the picker, which
     * is what routes that pick to startInput.
     */
    @Override
    public void getDate(String text, int position) {
        // The choice depends on the activity's pickerMode, not on this handler's mode. Only value
        // 1 targets startInput; every other value writes endInput. The position argument is
        // ignored.
        if (activity.pickerMode == 1) {
            activity.startInput.setText(text);
        } else {
            activity.endInput.setText(text);
        }
    }

    /**
     * Recounts and saves one slot from its new text. The slot branches call text.length() first,
     * so text is expected to be non-null.
     */
    @Override
    public void setText(String text) {
        switch (mode) {
            case 0:
                // Empty text shows "0注" without calling splitNumbers.
                if (text.length() != 0) {
                    // Every slot is counted with the activity's splitNumbers, so all ten labels
                    // follow one parsing rule.
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel6);
                } else {
                    activity.countLabel6.setText("0注");
                }
                // The text is stored even when empty, so clearing the box also clears the saved
                // slot.
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom6=text;
                // saveResults runs on every setText call, so each change to a slot is persisted as
                // soon as it arrives.
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Modes 1 to 4 repeat mode 0's steps for slots 7 to 10: set the label from the count
            // or to "0注", then store the text and save.
            case 1:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel7);
                } else {
                    activity.countLabel7.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom7= text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 2:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel8);
                } else {
                    activity.countLabel8.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom8=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 3:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel9);
                } else {
                    activity.countLabel9.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom9=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 4:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel10);
                } else {
                    activity.countLabel10.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom10=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Unlike the slots, the result is counted with the inline five-digit filter below, not
            // with splitNumbers.
            case 5:
                // The result is saved first, then read back below for display.
                AppMain.p3p5_2Start_Settings.p3CombineP5Result=text;
                // Saving comes before parsing, so the stored result is the raw text, including any
                // tokens the filter below drops.
                AppMain.p3p5_2Start_Settings.saveResults();

                // notes is read back from settings after saveResults, and everything below parses
                // this field.
                String notes = AppMain.p3p5_2Start_Settings.p3CombineP5Result;
                // 解析 notes 成五位号码列表
                ArrayList<String> codeList = new ArrayList<>();
                // An empty result yields an empty list, which is still rendered; there is no "0注"
                // shortcut here.
                if (!notes.isEmpty()) {
                    // A comma takes priority over a space. "12345 67890,11111" splits only on
                    // commas, so the first token fails the check and only 11111 is kept.
                    if (notes.contains(",")) {
                        // Tokens keep their spaces, so "12345, 67890" gives only 12345, because "
                        // 67890" is six characters and fails the check.
                        for (String part : notes.split(",")) {
                            // Only tokens of exactly five digits survive: "12345,678,00001" gives
                            // [12345, 00001].
                            if (part.matches("\\d{5}")) {
                                // Codes are kept in input order and duplicates are not removed, so
                                // "11111,11111" counts as two.
                                codeList.add(part);
                            }
                        }
                    } else if (notes.contains(" ")) {
                        // Runs of spaces leave empty tokens, which fail the check, so "12345
                        // 67890" still gives two codes.
                        for (String part : notes.split(" ")) {
                            if (part.matches("\\d{5}")) {
                                codeList.add(part);
                            }
                        }
                    } else {
                        // With no comma or space the string is split on other whitespace, and only
                        // five-digit tokens are kept, so "678" gives no entry.
                        for (String part : notes.trim().split("\\s+")) {
                            // The trim keeps split from yielding an empty first token; such a
                            // token would fail the check anyway.
                            if (part.matches("\\d{5}")) {
                                codeList.add(part);
                            }
                        }
                    }
                }
                // An empty list is passed as well, so for an empty result noteView shows whatever
                // setCountText renders for zero entries.
                TextRenderer.setCountText(
                        codeList,
                        "注",
                        activity.noteView);
                break;
            // Mode 7 stores slot 1, which is countLabel1 and p3CombineP5Bottom1.
            case 7:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel1);
                } else {
                    activity.countLabel1.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom1=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 8:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel2);
                } else {
                    activity.countLabel2.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom2=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 9:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel3);
                } else {
                    activity.countLabel3.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom3=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 10:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel4);
                } else {
                    activity.countLabel4.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom4=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Reached by mode 6 and by any unlisted value, this branch handles slot 5, matching
            // clearText's default.
            default:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P3_Combine_P5_Activity.splitNumbers(text),
                            "注",
                            activity.countLabel5);
                } else {
                    activity.countLabel5.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p3CombineP5Bottom5=text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }
}
