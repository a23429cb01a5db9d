/*
 * Keeps the intersection screen's ten pick slots and its result label in step with the AppMain
 * settings. Each handler is bound to one fixed mode that picks a slot: clearText and setText
 * update that slot's count label and settings field, then call saveResults. getDate instead sends
 * a picker choice to minInput or maxInput according to activity.mode, which the click handler sets
 * before opening the picker. Slot numbering is offset from the mode: for modes 3 to 10 the label
 * index is mode minus 3 and the field suffix is mode minus 2.
 */
package app.listeners;

import android.widget.TextView;

import app.main.AppMain;
import app.util.TextRenderer;
import com.beldelin.combine.P4_Intersection_P4_Activity;
import java.util.ArrayList;
import callbacks.TextClearCallback;

public final class Intersection4TextHandler implements TextClearCallback, ChoicePropertyListener {
    /**
     * Fixed slot selector: 0 is slot 10, 1 is the result, and 3 to 10 are slots 1 to 8. Every
     * other value, including 2, falls to the default branch (slot 9) in both switches.
     */
    public final int mode;
    public final P4_Intersection_P4_Activity activity;

    public Intersection4TextHandler(P4_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void clearText() {
        switch (mode) {
            case 0:
                activity.pickLabel9.setText("0注"); // 清空选号10
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_10 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // The result slot blanks the field before touching the label, and its label keeps the
            // 交集结果 prefix instead of showing a bare count.
            case 1:
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_Result = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                activity.resultLabel.setText("交集结果:0注");
                break;
            case 3:
                activity.pickLabel0.setText("0注"); // 清空选号1
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_1 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 4:
                activity.pickLabel1.setText("0注"); // 清空选号2
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_2 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Example of the offset: mode 5 clears pickLabel2 and p4IntersectionP4_3.
            case 5:
                activity.pickLabel2.setText("0注"); // 清空选号3
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_3 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 6:
                activity.pickLabel3.setText("0注"); // 清空选号4
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_4 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 7:
                activity.pickLabel4.setText("0注"); // 清空选号5
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_5 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 8:
                activity.pickLabel5.setText("0注"); // 清空选号6
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_6 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 9:
                activity.pickLabel6.setText("0注"); // 清空选号7
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_7 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 10:
                activity.pickLabel7.setText("0注"); // 清空选号8
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_8 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            // Reached by mode 2 and by any unlisted value, so all of them clear slot 9.
            default:
                activity.pickLabel8.setText("0注"); // 清空选号9
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_9 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }

    @Override
    public void getDate(String text, int position) {
        if (activity.mode == 1) {
            activity.minInput.setText(text);
        } else {
            activity.maxInput.setText(text);
        }
    }

    @Override
    public void setText(String text) {
        switch (mode) {
            case 0:
                if (text.length() != 0) {
                    TextRenderer.setCountText(
                            P4_Intersection_P4_Activity.splitCodes(text),
                            "注",
                            activity.pickLabel9);
                } else {
                    activity.pickLabel9.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_10 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 1:
                // Unlike the slot branches, the result is stored and saved first. It is always
                // rendered through splitCodes, even when empty, with 交集结果: passed as a
                // StringBuilder prefix.
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_Result = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                ArrayList codeList = P4_Intersection_P4_Activity.splitCodes(text);
                TextView textView = activity.resultLabel;
                TextRenderer.setCountText(codeList, new StringBuilder("交集结果:"), "注", textView);
                break;
            // Example: mode 3 with non-empty text counts splitCodes(text) into pickLabel0 and
            // stores the text as p4IntersectionP4_1.
            case 3:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel0);
                } else {
                    activity.pickLabel0.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_1 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 4:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel1);
                } else {
                    activity.pickLabel1.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_2 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 5:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel2);
                } else {
                    activity.pickLabel2.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_3 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 6:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel3);
                } else {
                    activity.pickLabel3.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_4 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 7:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel4);
                } else {
                    activity.pickLabel4.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_5 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 8:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel5);
                } else {
                    activity.pickLabel5.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_6 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 9:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel6);
                } else {
                    activity.pickLabel6.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_7 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 10:
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel7);
                } else {
                    activity.pickLabel7.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_8 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            default:
                // Same mapping as the default in clearText: pickLabel8 and p4IntersectionP4_9.
                if (text.length() != 0) {
                    TextRenderer.setCountText(P4_Intersection_P4_Activity.splitCodes(text), "注", activity.pickLabel8);
                } else {
                    activity.pickLabel8.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.p4IntersectionP4_9 = text;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }
}
