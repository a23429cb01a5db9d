package app.listeners;

import app.main.AppMain;
import com.beldelin.combine.P5_Intersection_P4_Activity;
import text.TextRenderer;
import result.ResultRenderer;
import choice.ChoicePropertyListener;
import textinput.TextClearCallback;

/**
 * One binder serves one slot of the activity, chosen by mode. It keeps that slot's count view and
 * its saved text in AppMain.p3p5_2Start_Settings in step. Modes 4 and 5 have no case of their own
 * and share the default slot.
 */
public final class ResultTextBinder implements TextClearCallback, ChoicePropertyListener {
    /**
     * The same value picks the slot in both clearText and setText, so both always act on the same
     * view and field.
     */
    public final int mode;
    public final P5_Intersection_P4_Activity activity;

    public ResultTextBinder(P5_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    // 清空文本
    public void clearText() {
        // Each case shows a zero count, empties the stored text and saves at once, so the cleared
        // state lasts without a later save. Any unlisted mode (4, 5, negative or above 11) clears
        // the default slot.
        switch (this.mode){
            case (0):
                activity.betCountView0.setText("0注");
                AppMain.p3p5_2Start_Settings.betText0 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (1):
                activity.betCountView1.setText("0注");
                AppMain.p3p5_2Start_Settings.betText1 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (2):
                activity.betCountView2.setText("0注");
                AppMain.p3p5_2Start_Settings.betText2 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (3):
                // Mode 3 is the intersection result. It saves before touching the view and uses
                // its own prefixed label.
                AppMain.p3p5_2Start_Settings.intersectionText = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                activity.intersectionResultView.setText("交集结果:0注");
                break;
            case (6):
                activity.betCountView6.setText("0注");
                AppMain.p3p5_2Start_Settings.betText6 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (7):
                activity.betCountView7.setText("0注");
                AppMain.p3p5_2Start_Settings.betText7 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (8):
                activity.betCountView8.setText("0注");
                AppMain.p3p5_2Start_Settings.betText8 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (9):
                activity.betCountView9.setText("0注");
                AppMain.p3p5_2Start_Settings.betText9 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (10):
                activity.betCountView10.setText("0注");
                AppMain.p3p5_2Start_Settings.betText10 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case (11):
                activity.betCountView11.setText("0注");
                AppMain.p3p5_2Start_Settings.betText11 = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            default:
                activity.betCountViewDefault.setText("0注");
                AppMain.p3p5_2Start_Settings.betTextDefault = "";
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }

    @Override
    public void getDate(String s, int i) {
        // Only the value 1 sends the date to dateView1; any other value, 0 included, goes to
        // dateView2. The int argument is ignored.
        if (activity.activeDateField == 1) {
            activity.dateView1.setText(s);
        } else {
            activity.dateView2.setText(s);
        }
    }

    @Override
    public void setText(String s) {
        // s must not be null, since every branch except 6 calls s.length() or parses s. Empty text
        // is stored too, so clearing the input clears the saved copy.
        switch (this.mode) {
            case 0:
                // An empty string shows zero directly and is never passed to parseBets.
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView0);
                } else {
                    activity.betCountView0.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText0 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 1:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView1);
                } else {
                    activity.betCountView1.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText1 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 2:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView2);
                } else {
                    activity.betCountView2.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText2 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 3:
                // This slot has no empty check, so parseBets also receives an empty string here.
                AppMain.p3p5_2Start_Settings.intersectionText = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                ResultRenderer.showCountWithPrefix(P5_Intersection_P4_Activity.parseBets(s), new StringBuilder("交集结果:"), "注", activity.intersectionResultView);
                break;
            case 6:
                // this mode reads the count source from the input view itself
                String s2 = activity.contentInput6.getContentText();
                // If the input view gives null or empty text, the count view keeps its previous
                // value and is not reset to zero. The stored value is still s, not s2.
                if (s2 != null && s2.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s2), "注", activity.betCountView6);
                }
                AppMain.p3p5_2Start_Settings.betText6 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 7:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView7);
                } else {
                    activity.betCountView7.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText7 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 8:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView8);
                } else {
                    activity.betCountView8.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText8 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 9:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView9);
                } else {
                    activity.betCountView9.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText9 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 10:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView10);
                } else {
                    activity.betCountView10.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText10 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            case 11:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountView11);
                } else {
                    activity.betCountView11.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betText11 = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
            default:
                if (s.length() != 0) {
                    TextRenderer.showCount(P5_Intersection_P4_Activity.parseBets(s), "注", activity.betCountViewDefault);
                } else {
                    activity.betCountViewDefault.setText("0注");
                }
                AppMain.p3p5_2Start_Settings.betTextDefault = s;
                AppMain.p3p5_2Start_Settings.saveResults();
                break;
        }
    }
}
