/*
 * Binds one numbered slot of the intersection activity to two callbacks: setText shows a new
 * value's count in that slot's view and stores it, and clearText zeroes both. Both write to the
 * one static AppMain.p3p5_2Start_Settings store and call saveResults after each single-field
 * change, so every call persists at once. getDate ignores the slot and puts a picked value into
 * the start or end input, depending on the activity's mode at call time. No call order is needed
 * between the callbacks, since each one reads the activity's views and the store afresh.
 */
package app.listeners;

import com.beldelin.combine.P3_Intersection_P4_Activity;

import callbacks.TextClearCallback;
import app.main.AppMain;
import app.model.ResultStore;
import app.util.TextRenderer;

import java.util.ArrayList;

/**
 * One instance per slot. Its index picks which count view and which ResultStore field both
 * callbacks touch. Indices 0–3 and 5–10 have their own cases. 4 and any other value fall to the
 * default, which targets the seventh view and p3IntersectionP4_7.
 */
public final class P3IntersectionP4TextCallback implements TextClearCallback, ChoicePropertyListener {
    /**
     * Fixed at construction and never checked, so an out-of-range index silently behaves like the
     * default slot rather than failing.
     */
    public final int index;
    /**
     * Supplies the indicator views, resultView, the two date inputs and the mode that getDate
     * reads; the callback keeps a reference to it for its whole life.
     */
    public final P3_Intersection_P4_Activity activity;

    public P3IntersectionP4TextCallback(P3_Intersection_P4_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Resets the slot to "0注" and saves the empty string at once. Every branch writes to the
     * shared static AppMain.p3p5_2Start_Settings, not to per-activity state.
     */
    @Override
    public void clearText() {
        // Read into a local once, and every branch below reaches its view through this reference.
        P3_Intersection_P4_Activity activity = this.activity;
        // The slot map has an offset: indices 0–2 drive indicator7–9 with fields _8–_10, and
        // indices 5–10 drive indicator0–5 with fields _1–_6. So a field's number is always its
        // view's number plus one, e.g. index 1 gives indicator8 and p3IntersectionP4_9.
        switch (index) {
            case 0: {
                activity.indicator7.setText("0注");
                // Every branch takes the same static store, so callbacks built for different
                // activity instances still overwrite the same fields.
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_8 = "";
                // Clearing several slots in turn saves the whole store once per slot, not once at
                // the end.
                resultStore.saveResults();
                break;
            }
            case 1: {
                activity.indicator8.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_9 = "";
                resultStore.saveResults();
                break;
            }
            case 2: {
                activity.indicator9.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_10 = "";
                resultStore.saveResults();
                break;
            }
            // The intersection slot keeps its "交集结果:" prefix when zeroed. Unlike the other slots,
            // it saves before updating the view.
            case 3: {
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_Result = "";
                resultStore.saveResults();
                activity.resultView.setText("交集结果:0注");
                break;
            }
            // Index 5 is the first of the low views: indicator0 paired with field
            // p3IntersectionP4_1.
            case 5: {
                activity.indicator0.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_1 = "";
                resultStore.saveResults();
                break;
            }
            case 6: {
                activity.indicator1.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_2 = "";
                resultStore.saveResults();
                break;
            }
            case 7: {
                activity.indicator2.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_3 = "";
                resultStore.saveResults();
                break;
            }
            case 8: {
                activity.indicator3.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_4 = "";
                resultStore.saveResults();
                break;
            }
            case 9: {
                activity.indicator4.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_5 = "";
                resultStore.saveResults();
                break;
            }
            case 10: {
                activity.indicator5.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_6 = "";
                resultStore.saveResults();
                break;
            }
            // Index 4 lands here, so it shares indicator6 and p3IntersectionP4_7 with every
            // out-of-range index, and clearing any of them clears the same slot.
            default: {
                activity.indicator6.setText("0注");
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_7 = "";
                resultStore.saveResults();
                break;
            }
        }
    }

    /**
     * count is not used. Any mode other than 1 writes to the second date view.
     */
    @Override
    public void getDate(String value, int count) {
        P3_Intersection_P4_Activity activity = this.activity;
        // mode 1 means the first date view is being picked
        if (activity.mode == 1) {
            activity.startInput.setText(value);
        } else {
            activity.endInput.setText(value);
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
                // A null value throws NullPointerException here, before any view or field changes;
                // only a non-null empty string takes the "0注" path.
                if (value.length() != 0) {
                    // The list is raw and is used only to render the count; it is not stored.
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator7);
                } else {
                    activity.indicator7.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                // The stored text is exactly the string passed in, so the shown count and the
                // saved field always come from the same value.
                resultStore.p3IntersectionP4_8 = value;
                resultStore.saveResults();
                break;
            }
            case 1: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator8);
                } else {
                    activity.indicator8.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                // Same pattern as index 0, one view and one field along: indicator8 and
                // p3IntersectionP4_9.
                resultStore.p3IntersectionP4_9 = value;
                resultStore.saveResults();
                break;
            }
            case 2: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator9);
                } else {
                    activity.indicator9.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_10 = value;
                resultStore.saveResults();
                break;
            }
            // The intersection slot has no empty check: parseNumbers runs even on an empty value.
            // It saves first, so the value stays stored even if parsing or rendering then fails.
            case 3: {
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                // Written and saved before parsing, the reverse of every other branch, so this
                // field can hold a value whose count never reached the view.
                resultStore.p3IntersectionP4_Result = value;
                resultStore.saveResults();
                ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                // A fresh builder is made on each call, so nothing appended during one call
                // carries into the next; the prefix keeps the intersection count apart from the
                // plain slot counts.
                TextRenderer.setCountText(list, new StringBuilder("交集结果:"), "注", activity.resultView);
                break;
            }
            case 5: {
                if (value.length() != 0) {
                    // For index 5 a non-empty value is parsed and rendered into indicator0, then
                    // stored in p3IntersectionP4_1, following the same offset as clearText.
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator0);
                } else {
                    activity.indicator0.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_1 = value;
                resultStore.saveResults();
                break;
            }
            case 6: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator1);
                } else {
                    activity.indicator1.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_2 = value;
                resultStore.saveResults();
                break;
            }
            case 7: {
                if (value.length() != 0) {
                    // Index 7 pairs indicator2 with p3IntersectionP4_3, again the view number plus
                    // one.
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator2);
                } else {
                    activity.indicator2.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_3 = value;
                resultStore.saveResults();
                break;
            }
            case 8: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator3);
                } else {
                    activity.indicator3.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_4 = value;
                resultStore.saveResults();
                break;
            }
            case 9: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    // Index 9 pairs indicator4 with p3IntersectionP4_5.
                    TextRenderer.setCountText(list, "注", activity.indicator4);
                } else {
                    activity.indicator4.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_5 = value;
                resultStore.saveResults();
                break;
            }
            case 10: {
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    // Index 10 is the highest explicit case: indicator5 with p3IntersectionP4_6;
                    // 11 and above fall to the default.
                    TextRenderer.setCountText(list, "注", activity.indicator5);
                } else {
                    activity.indicator5.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                resultStore.p3IntersectionP4_6 = value;
                resultStore.saveResults();
                break;
            }
            // Reached by index 4 as well as by any index below 0 or above 10.
            default: {
                // The empty check here matches the numbered slots, so an empty value for index 4
                // shows "0注" without parsing, unlike the intersection slot.
                if (value.length() != 0) {
                    ArrayList list = P3_Intersection_P4_Activity.parseNumbers(value);
                    TextRenderer.setCountText(list, "注", activity.indicator6);
                } else {
                    activity.indicator6.setText("0注");
                }
                ResultStore resultStore = AppMain.p3p5_2Start_Settings;
                // Any index that reaches this branch writes p3IntersectionP4_7, so two callbacks
                // with different unmatched indices overwrite each other's stored value.
                resultStore.p3IntersectionP4_7 = value;
                resultStore.saveResults();
                break;
            }
        }
    }
}
