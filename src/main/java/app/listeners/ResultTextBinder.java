/*
 * Keeps one result slot of P5_Intersection_P4_Activity in step with saved settings: each instance
 * is bound by its mode to one count label and one stored field of AppMain.p3p5_2Start_Settings.
 * setText shows the count parsed from the new text and stores that text. clearText shows zero and
 * stores an empty string. Both call saveResults after each change. getDate ignores the mode and
 * writes a picked date into the start or end input according to the activity's pickerMode.
 */
package app.listeners;

import app.main.AppMain;
import com.beldelin.combine.P5_Intersection_P4_Activity;
import app.util.TextRenderer;
import callbacks.TextClearCallback;

/**
 * Implements both callback interfaces, so one object per slot handles clearing, text updates and
 * date picks.
 */
public final class ResultTextBinder implements TextClearCallback, ChoicePropertyListener {
    /**
     * Selects the slot. 0 to 2 map to slotLabel7 to slotLabel9 and fields _8 to _10. 3 maps to
     * resultView and _Result, 6 to countLabel and _1, and 7 to 11 to slotLabel1 to slotLabel5 and
     * _2 to _6. Every other value, including 4, 5 and 12, uses slotLabel6 and _7 in both clearText
     * and setText.
     */
    public final int mode;
    /**
     * Its views are read at each call rather than cached, so the binder always writes to the
     * activity's current fields.
     */
    public final P5_Intersection_P4_Activity activity;

    public ResultTextBinder(P5_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    // 清空文本
    public void clearText() {
        // Each branch resets the label to the zero-count text and blanks the matching stored
        // field, then calls saveResults so the change is persisted at once; the shown label and
        // the saved string stay paired.
        switch (this.mode){
            case (0):
                activity.slotLabel7.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_8 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (1):
                activity.slotLabel8.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_9 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (2):
                activity.slotLabel9.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_10 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (3):
                // Mode 3 saves before updating resultView, the reverse of the other branches, and
                // its label carries the extra result prefix.
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_Result = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                activity.resultView.setText("交集结果:0注");
                break;
            case (6):
                activity.countLabel.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_1 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (7):
                activity.slotLabel1.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_2 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (8):
                activity.slotLabel2.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_3 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (9):
                activity.slotLabel3.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_4 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (10):
                activity.slotLabel4.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_5 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (11):
                activity.slotLabel5.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_6 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Modes without their own case clear slot six here, so adding a new case moves that
            // mode off this slot.
            default:
                activity.slotLabel6.setText("0注");
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_7 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }

    /**
     * Receives a picked date string. Which input it fills depends on state held by the activity,
     * not on this instance's mode.
     */
    @Override
    public void getDate(String s, int i) {
        // Only the value 1 sends the date to startInput; any other value, 0 included, goes to
        // endInput. The int argument is ignored.
        if (activity.pickerMode == 1) {
            activity.startInput.setText(s);
        } else {
            activity.endInput.setText(s);
        }
    }

    /**
     * Takes the new slot text, shows its count with the 注 suffix through TextRenderer, and stores
     * the same text in the mode's field. The count is recomputed from the full text on every call.
     */
    @Override
    public void setText(String s) {
        switch (this.mode) {
            case 0:
                // An empty string shows zero directly and is never passed to parseCodesStrict.
                if (s.length() != 0) {
                    // The text is parsed by parseCodesStrict, and the result is handed to
                    // setCountText together with the suffix and the label to write.
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel7);
                } else {
                    activity.slotLabel7.setText("0注");
                }
                // The raw text is stored even when empty, so setText with an empty string leaves
                // the same state as clearText for this mode.
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_8 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 1:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel8);
                } else {
                    activity.slotLabel8.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_9 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 2:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel9);
                } else {
                    activity.slotLabel9.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_10 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 3:
                // This slot has no empty check, so parseCodesStrict also receives an empty string here.
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_Result = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                // Uses the overload with a StringBuilder prefix, so the result view reads as the
                // result prefix followed by the count.
                TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), new StringBuilder("交集结果:"), "注", activity.resultView);
                break;
            case 6:
                // this mode reads the count source from the input view itself
                String s2 = activity.firstWebView.getContentText();
                // If the input view gives null or empty text, the count view is reset to zero.
                // The stored value is still s, not s2.
                if (s2 != null && s2.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s2), "注", activity.countLabel);
                } else {
                    activity.countLabel.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_1 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 7:
                // Modes 7 to 11 repeat the mode 0 pattern; only the label and the field differ, so
                // a change to the empty check belongs in every branch.
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel1);
                } else {
                    activity.slotLabel1.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_2 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 8:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel2);
                } else {
                    activity.slotLabel2.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_3 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 9:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel3);
                } else {
                    activity.slotLabel3.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_4 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 10:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel4);
                } else {
                    activity.slotLabel4.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_5 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 11:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel5);
                } else {
                    activity.slotLabel5.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_6 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Same pattern as modes 7 to 11, continuing the run to slot six and field _7.
            default:
                if (s.length() != 0) {
                    TextRenderer.setCountText(P5_Intersection_P4_Activity.parseCodesStrict(s), "注", activity.slotLabel6);
                } else {
                    activity.slotLabel6.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p5IntersectionP5_7 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }
}
