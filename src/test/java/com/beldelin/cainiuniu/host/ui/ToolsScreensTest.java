/*
 * Checks the two calculator screens and the PK10 and montage screens by launching each with an
 * explicit intent and reading their views. For the multiple calculator and the push-wave
 * calculator, each test types inputs into the fields, clicks confirm and turns the rows produced
 * into "|"-joined strings to compare with worked amounts. Other tests check the toast each
 * calculator shows when it refuses empty or invalid input, and that its rows survive a recreation.
 * The last tests read the screen titles and check which screen each P10 menu row starts and with
 * what code. Helpers drain the main looper and force a RecyclerView layout before rows are read.
 */
package com.beldelin.cainiuniu.host.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.host.fivestart.P5_Tools_Activity;
import com.beldelin.cainiuniu.host.fourstart.P4_Tools_Activity;
import com.beldelin.cainiuniu.host.therestart.P3_Tools_Activity;
import com.beldelin.combine.BIg_Bottom_Combine_Menu_Activity;
import com.beldelin.combine.BIg_Bottom_Decomposed_Menu_Activity;
import com.beldelin.combine.BIg_Bottom_Intersection_Menu_Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The runner supplies the Android framework and the main looper that the helpers drain.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {

    /**
     * Builds an explicit intent with one int extra. Callers pick the key: the calculators and the
     * P10 screen get "msg_code", the montage screens "msg_Code".
     */
    private static Intent start(Class<?> screen, String key, int code) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, code);
    }

    private static void idle() {
        // Runs every task already queued on the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(com.beldelin.cainiuniu.R.id.title_Tv)).getText().toString();
    }

    /** Each row's six cells joined with "|". */
    private static List<String> rows(ViewGroup container) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) container.getChildAt(i);
            StringBuilder sb = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                // The first cell gets no leading separator, and each cell must be a TextView or
                // the cast fails.
                sb.append(c == 0 ? "" : "|").append(((TextView) row.getChildAt(c)).getText());
            }
            out.add(sb.toString());
        }
        return out;
    }

    private static List<String> doubleRows(Double_Culcalator_Tools_Activity a) {
        // Lets pending adapter updates land before measuring.
        idle();
        RecyclerView rv = a.findViewById(AppResources.id.recyclerView);
        // Under Robolectric a RecyclerView makes no child views until it is measured and laid out,
        // so rows() would otherwise see none. Only rows that fit in 1080 by 1920 pixels become
        // children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rows(rv);
    }

    private static void fillDouble(Double_Culcalator_Tools_Activity a, String periods, String bets, String award, String fixed) {
        type(a, AppResources.id.plan_data_et, periods);
        type(a, AppResources.id.plan_et, bets);
        // The unit cost is always set to 1 here; a test needing another value types it after this
        // call.
        type(a, AppResources.id.single_et, "1");
        type(a, AppResources.id.single_award_et, award);
        type(a, AppResources.id.hold_rate_et, fixed);
    }

    @Test
    public void double_confirmGivesOneRowPerPeriod_resetClearsThem() {
        Double_Culcalator_Tools_Activity a = Robolectric.buildActivity(Double_Culcalator_Tools_Activity.class,
                start(Double_Culcalator_Tools_Activity.class, "msg_code", 10005)).setup().get();
        assertEquals("倍投计算器", title(a));
        // 5 bets at a cost of 2 cost 10 a multiple
        fillDouble(a, "3", "5", "19.5", "10");
        type(a, AppResources.id.single_et, "2");
        a.findViewById(AppResources.id.confirm_button).performClick();
        List<String> expected = new ArrayList<>();
        // The last column is return minus cumulative cost, and the multiple is the smallest whole
        // m with 19.5m − (prior cost + 10m) ≥ 10. Period 1 needs m ≥ 1.05, so 2: cost 20, return
        // 39, 39 − 20 = 19.
        expected.add("1|2|20.00|20.00|39.00|19.00");
        // Period 2 needs 9.5m ≥ 10 + 20, so m ≥ 3.16 and m is 4: cost 40, cumulative 60, return
        // 78, profit 18.
        expected.add("2|4|40.00|60.00|78.00|18.00");
        // Period 3 needs 9.5m ≥ 70, giving 8: cost 80, cumulative 140, return 156, profit 16.
        expected.add("3|8|80.00|140.00|156.00|16.00");
        assertEquals(expected, doubleRows(a));

        a.findViewById(AppResources.id.reset_button).performClick();
        assertEquals(0, doubleRows(a).size());
        // Reset empties the rows but leaves the typed inputs in place.
        assertEquals("19.5", ((EditText) a.findViewById(AppResources.id.single_award_et)).getText().toString());
    }

    @Test
    public void double_rowsSurviveRecreation() {
        ActivityController<Double_Culcalator_Tools_Activity> c = Robolectric.buildActivity(Double_Culcalator_Tools_Activity.class,
                start(Double_Culcalator_Tools_Activity.class, "msg_code", 10005)).setup();
        // Ten bets at unit 1 cost the same 10 per multiple as five bets at unit 2, so these rows
        // equal the first two rows of the previous test.
        fillDouble(c.get(), "2", "10", "19.5", "10");
        c.get().findViewById(AppResources.id.confirm_button).performClick();
        idle();
        // recreate destroys and rebuilds the activity, so the rows must come back through saved
        // state.
        c.recreate();
        List<String> rows = doubleRows(c.get());
        assertEquals(2, rows.size());
        assertEquals("2|4|40.00|60.00|78.00|18.00", rows.get(1));
    }

    @Test
    public void double_emptyOrInvalidFieldsAreRefused() {
        Double_Culcalator_Tools_Activity a = Robolectric.buildActivity(Double_Culcalator_Tools_Activity.class,
                start(Double_Culcalator_Tools_Activity.class, "msg_code", 10005)).setup().get();
        a.findViewById(AppResources.id.confirm_button).performClick();
        // The period count is the first field checked.
        assertEquals("请填写计划期数", ShadowToast.getTextOfLatestToast());

        fillDouble(a, "3", "10", "10", "10");
        a.findViewById(AppResources.id.confirm_button).performClick();
        // An award of 10 against 10 bets at unit 1 is refused.
        assertEquals("奖金不能小于相等注数", ShadowToast.getTextOfLatestToast());

        fillDouble(a, "3", "10", ".", "10");
        a.findViewById(AppResources.id.confirm_button).performClick();
        // A lone dot is not a number and is refused.
        assertEquals("请填写有效数字", ShadowToast.getTextOfLatestToast());
        // None of the refused confirms added rows.
        assertEquals(0, doubleRows(a).size());
    }

    @Test
    public void double_unitAndZeroFixedAmountRules() {
        Double_Culcalator_Tools_Activity a = Robolectric.buildActivity(Double_Culcalator_Tools_Activity.class,
                start(Double_Culcalator_Tools_Activity.class, "msg_code", 10005)).setup().get();
        // 角 scales every amount by 0.1 (multiples unchanged); a fixed amount of 0 starts at multiple 1
        a.findViewById(AppResources.id.angle_rb).performClick();
        fillDouble(a, "2", "10", "19.5", "0");
        a.findViewById(AppResources.id.confirm_button).performClick();
        List<String> rows = doubleRows(a);
        assertEquals("1|1|1.00|1.00|1.95|0.95", rows.get(0));
        // In 角 a multiple costs 10 × 1 × 0.1 = 1 and returns 1.95. Period 2 needs 0.95m ≥ 0 + 1,
        // so m is 2, with cumulative cost 3 and profit 3.90 − 3 = 0.90.
        assertEquals("2|2|2.00|3.00|3.90|0.90", rows.get(1));

        // 分: a quotient that is whole stays whole, (1 + 0.35) / (15 × 0.01) = 9 exactly
        a.findViewById(AppResources.id.minute_rb).performClick();
        // In 分 a multiple costs 5 × 0.01 = 0.05 and returns 0.20, netting 0.15. Period 1 needs
        // 0.15m ≥ 1, so m ≥ 6.67 and m is 7.
        fillDouble(a, "3", "5", "20", "1");
        a.findViewById(AppResources.id.confirm_button).performClick();
        rows = doubleRows(a);
        assertEquals("1|7|0.35|0.35|1.40|1.05", rows.get(0));
        assertEquals("2|9|0.45|0.80|1.80|1.00", rows.get(1));
        // Period 3 is also exact: (1 + 0.80) / 0.15 = 12, so no rounding up happens.
        assertEquals("3|12|0.60|1.40|2.40|1.00", rows.get(2));
    }

    @Test
    public void pushWave_confirmGivesTheRowsOfEachWave() {
        Push_Ware_Culcalator_Tools_Activity a = Robolectric.buildActivity(Push_Ware_Culcalator_Tools_Activity.class,
                start(Push_Ware_Culcalator_Tools_Activity.class, "msg_code", 10006)).setup().get();
        assertEquals("推波计算器", title(a));
        type(a, AppResources.id.fixed_profit_et, "10");
        // 5 bets at a cost of 2 cost 10 a multiple
        type(a, AppResources.id.single_award_et, "19.5");
        type(a, AppResources.id.single_et, "2");
        type(a, AppResources.id.plan_et, "5");
        type(a, AppResources.id.push_date_et, "3");
        // Three periods a wave and two waves give six rows.
        type(a, AppResources.id.push_wave_num_et, "2");
        a.findViewById(AppResources.id.confirm_button).performClick();
        idle();
        List<String> rows = rows((LinearLayout) a.findViewById(AppResources.id.content_ll));
        assertEquals(6, rows.size());
        // Here too the last column is return minus cumulative input: 0.16 × 19.5 = 3.12, and 3.12
        // − 1.6 = 1.52.
        assertEquals("1|0.16|1.6|1.6|3.12|1.52", rows.get(0));
        // later periods of a wave leave the wave cell blank; the cumulative input adds every period so far
        assertEquals("|0.6|6.0|10.7|11.7|1.0", rows.get(2));
        // The wave cell fills again at the start of wave 2, and the cumulative input carries over,
        // 14.0 following 10.7 from the end of wave 1.
        assertEquals("2", rows.get(3).split("\\|")[0]);
        assertEquals("14.0", rows.get(3).split("\\|")[3]);
        assertEquals("32.6", rows.get(5).split("\\|")[3]);
    }

    @Test
    public void pushWave_emptyOrInvalidFieldsAreRefused() {
        Push_Ware_Culcalator_Tools_Activity a = Robolectric.buildActivity(Push_Ware_Culcalator_Tools_Activity.class,
                start(Push_Ware_Culcalator_Tools_Activity.class, "msg_code", 10006)).setup().get();
        type(a, AppResources.id.fixed_profit_et, "10");
        a.findViewById(AppResources.id.confirm_button).performClick();
        idle();
        // With only the fixed profit typed, the missing award is the refusal reported.
        assertEquals("请输入奖金", ShadowToast.getTextOfLatestToast());

        type(a, AppResources.id.single_award_et, "10");
        type(a, AppResources.id.single_et, "1");
        type(a, AppResources.id.plan_et, "10");
        type(a, AppResources.id.push_date_et, "3");
        type(a, AppResources.id.push_wave_num_et, "2");
        a.findViewById(AppResources.id.confirm_button).performClick();
        idle();
        // An award of 10 against 10 bets at unit 1 is refused.
        assertEquals("奖金不能等于注数", ShadowToast.getTextOfLatestToast());
        type(a, AppResources.id.single_award_et, "19.5");
        type(a, AppResources.id.push_date_et, "0");
        a.findViewById(AppResources.id.confirm_button).performClick();
        idle();
        // Zero periods per wave is refused like a missing value.
        assertEquals("请输入每波期数", ShadowToast.getTextOfLatestToast());
        type(a, AppResources.id.single_award_et, ".");
        type(a, AppResources.id.push_date_et, "3");
        a.findViewById(AppResources.id.confirm_button).performClick();
        idle();
        assertEquals("请填写有效数字", ShadowToast.getTextOfLatestToast());
        // None of the refused confirms left rows in content_ll.
        assertEquals(0, ((LinearLayout) a.findViewById(AppResources.id.content_ll)).getChildCount());
    }

    @Test
    public void p10AndMontageScreens_showTheTitleOfTheirExtra() {
        // Each screen is started with the key spelling and code used here.
        assertEquals("PK10缩水工具", title(Robolectric.buildActivity(P10_Tools_Activity.class,
                start(P10_Tools_Activity.class, "msg_code", 10002)).setup().get()));
        assertEquals("P10缩水工具拼接分解", title(Robolectric.buildActivity(Montage_Tools_Activity.class,
                start(Montage_Tools_Activity.class, "msg_Code", 10002)).setup().get()));
        assertEquals("11选5缩水工具多底分解", title(Robolectric.buildActivity(More_Montage_Tools_Activity.class,
                start(More_Montage_Tools_Activity.class, "msg_Code", 10003)).setup().get()));
    }

    @Test
    public void p10_rowsOpenTheToolsTheyName() {
        P10_Tools_Activity a = Robolectric.buildActivity(P10_Tools_Activity.class,
                start(P10_Tools_Activity.class, "msg_code", 10002)).setup().get();
        int[] ids = {AppResources.id.p3_ll, AppResources.id.p4_ll, AppResources.id.p5_ll, AppResources.id.gold_ll,
                AppResources.id.pin_ll, AppResources.id.decompose_ll, AppResources.id.fenjie_ll};
        Class<?>[] targets = {P3_Tools_Activity.class, P4_Tools_Activity.class, P5_Tools_Activity.class,
                Gold_Divider_Tools_Activity.class, BIg_Bottom_Combine_Menu_Activity.class,
                BIg_Bottom_Intersection_Menu_Activity.class, BIg_Bottom_Decomposed_Menu_Activity.class};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(targets[i].getName(), started.getComponent().getClassName());
            // Every row forwards 10002 under "msg_Code".
            assertEquals(10002, started.getIntExtra("msg_Code", 0));
        }
        // Clicking p2_ll here starts no screen, unlike in the P3/P5 menu. The loop's
        // getNextStartedActivity calls already emptied the queue, so null means this click added
        // nothing.
        a.findViewById(AppResources.id.p2_ll).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
