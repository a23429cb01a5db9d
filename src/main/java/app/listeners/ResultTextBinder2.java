package app.listeners;

import com.beldelin.combine.P3_Intersection_P4_Activity;

import app.callbacks.TextClearCallback;
import app.choice.ChoicePropertyListener;
import app.main.AppMain;
import app.model.ResultStore;
import app.result.ResultRenderer;
import app.text.TextRenderer;

import java.util.ArrayList;

/**
 * One instance per slot. Its index picks which count view and which ResultStore field both
 * callbacks touch. Indices 0–3 and 5–10 have their own cases. 4 and any other value fall to the
 * default, which targets the seventh view and seventhNumbers.
 */
public final class ResultTextBinder2 implements TextClearCallback, ChoicePropertyListener {
    public final int index;
    public final P3_Intersection_P4_Activity activity;

    public ResultTextBinder2(P3_Intersection_P4_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Resets the slot to "0注" and saves the empty string at once. Every branch writes to the
     * shared static AppMain.p3p5_2Start_Settings, not to per-activity state.
     */
    @Override
    public void clearText() {
        P3_Intersection_P4_Activity activity = this.activity;
        switch (index) {
            case 0: {
                activity.eighthCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.eighthNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 1: {
                activity.ninthCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.ninthNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 2: {
                activity.tenthCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.tenthNumbers = "";
                resultStore.saveResults();
                break;
            }
            // The intersection slot keeps its "交集结果:" prefix when zeroed. Unlike the other slots,
            // it saves before updating the view.
            case 3: {
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.intersectionNumbers = "";
                resultStore.saveResults();
                activity.intersectionCountView.setText("交集结果:0注");
                break;
            }
            case 5: {
                activity.firstCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.firstNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 6: {
                activity.secondCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.secondNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 7: {
                activity.thirdCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.thirdNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 8: {
                activity.fourthCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.fourthNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 9: {
                activity.fifthCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.fifthNumbers = "";
                resultStore.saveResults();
                break;
            }
            case 10: {
                activity.sixthCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.sixthNumbers = "";
                resultStore.saveResults();
                break;
            }
            default: {
                activity.seventhCountView.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.seventhNumbers = "";
                resultStore.saveResults();
                break;
            }
        }
    }

    /**
     * count is not used. Any dateTarget other than 1 writes to the second date view.
     */
    @Override
    public void getDate(String value, int count) {
        P3_Intersection_P4_Activity activity = this.activity;
        // dateTarget 1 means the first date view is being picked
        if (activity.dateTarget == 1) {
            activity.firstDateView.setText(value);
        } else {
            activity.secondDateView.setText(value);
        }
    }

    /**
     * Each slot shows the parsed count, then stores the raw string, not the parsed list. An empty
     * value skips parseNumbers and shows "0注" directly. The view is updated before saving, so an
     * exception from parsing or rendering would leave the stored value unchanged.
     */
    @Override
    public void setText(String value) {
        P3_Intersection_P4_Activity activity = this.activity;
        switch (index) {
            case 0: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.eighthCountView);
                } else {
                    activity.eighthCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.eighthNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 1: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.ninthCountView);
                } else {
                    activity.ninthCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.ninthNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 2: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.tenthCountView);
                } else {
                    activity.tenthCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.tenthNumbers = value;
                resultStore.saveResults();
                break;
            }
            // The intersection slot has no empty check: parseNumbers runs even on an empty value.
            // It saves first, so the value stays stored even if parsing or rendering then fails.
            case 3: {
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.intersectionNumbers = value;
                resultStore.saveResults();
                ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                ResultRenderer.showLabeledCount(list, new StringBuilder("交集结果:"), "注", activity.intersectionCountView);
                break;
            }
            case 5: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.firstCountView);
                } else {
                    activity.firstCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.firstNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 6: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.secondCountView);
                } else {
                    activity.secondCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.secondNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 7: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.thirdCountView);
                } else {
                    activity.thirdCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.thirdNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 8: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.fourthCountView);
                } else {
                    activity.fourthCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.fourthNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 9: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.fifthCountView);
                } else {
                    activity.fifthCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.fifthNumbers = value;
                resultStore.saveResults();
                break;
            }
            case 10: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.sixthCountView);
                } else {
                    activity.sixthCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.sixthNumbers = value;
                resultStore.saveResults();
                break;
            }
            // Reached by index 4 as well as by any index below 0 or above 10.
            default: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.showCount(list, "注", activity.seventhCountView);
                } else {
                    activity.seventhCountView.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.seventhNumbers = value;
                resultStore.saveResults();
                break;
            }
        }
    }
}
