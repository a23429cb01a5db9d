/*
 * Drives P5_Tools_Activity, the five-digit filter tool, through FilterToolTestSupport: the
 * base-code, conditions and result tabs, the settings screen, and how each condition panel narrows
 * a fixed base of eleven codes. The constructor hands the support class the activity type, three
 * fragment tags, the numbers 150 and 400, and a step that gives SettingsStore.codeMapA a new empty
 * map. Support helpers open the screen, type the base, set a panel's mode, tick boxes, confirm or
 * run the result, and read the shown codes and count. Most tests keep one order: open, typeBase,
 * keep or kill panels and tick, then confirm or resultRun, and compare against results that can be
 * worked out by hand from BASE.
 */
package com.beldelin.cainiuniu.host.fivestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.AppMain;
import app.model.SettingsStore;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.FilterToolTestSupport;
import com.beldelin.cainiuniu.host.fivestart.adapter.Kun_lun_setting_Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 5-digit filter tool: base codes, conditions, result, settings, and the filter rules. */
@RunWith(RobolectricTestRunner.class)
public class P5ToolsTest extends FilterToolTestSupport<P5_Tools_Activity> {

    /**
     * Spans (largest digit minus smallest) in order are 4, 4, 0, 8, 8, 0, 2, 0, 4, 1 and 9, so
     * span 4 picks 12345, 54321 and 56789, and span 0 picks 11111, 99999 and 00000.
     */
    private static final String BASE = "12345 54321 11111 13579 24680 99999 12233 00000 56789 11122 90123";

    /**
     * The last argument puts a new empty map into the static SettingsStore.codeMapA, which confirm
     * writes the chosen conditions into.
     */
    public P5ToolsTest() {
        super(P5_Tools_Activity.class, "BigBottomSettingP3P5FiveStartFragment", "FilterIndicatorsP3P53FiveStartFragment",
                "FilterResultP3P53FiveStartFragment", 150, 400,
                () -> SettingsStore.codeMapA = new HashMap<>());
    }

    // ---------- the jobs ----------

    @Test
    public void baseCodeTabTakesTypedCodesAndEmptyTextRestoresTheFullList() {
        open();
        assertEquals("P3/P5五星缩水工具", activity.mTitle.getText().toString());
        ((RadioButton) activity.findViewById(R.id.tabs_radio_setting)).setChecked(true);
        idle(50);
        assertTrue(base().isShown());

        // Only five-digit numeric entries count and repeats are dropped: 12345 twice, 54321 once,
        // 1234 too short and abcde not digits leave two codes, in typed order, with or without a
        // space after the comma.
        typeBase("12345, 54321,12345,1234,abcde");
        assertEquals("2注", text(base(), R.id.custom_Tv));
        assertEquals(List.of("12345", "54321"), AppMain.loginSettings.fiveDigitCodes);

        // Empty text falls back to all 100000 five-digit codes, while the custom count reads 0 and
        // codeListF is emptied.
        typeBase("");
        assertEquals("0注", text(base(), R.id.custom_Tv));
        assertEquals("直选100000注", text(base(), R.id.zhu_Tv));
        assertEquals(100000, AppMain.loginSettings.fiveDigitCodes.size());
        assertTrue(AppMain.loginSettings.codeListF.isEmpty());
    }

    @Test
    public void conditionsTabShowsDefaultPanelsAndConfirmStoresChoices() {
        open();
        typeBase(BASE);
        // With no saved settings the five default panels show and the rest stay hidden.
        for (int id : DEFAULT_PANELS) assertEquals(View.VISIBLE, panel(id).getVisibility());
        for (int id : OTHER_PANELS) assertEquals(View.GONE, panel(id).getVisibility());

        // Tick-all and clear act on every box of the panel.
        panel(R.id.KuaDu_dv).findViewById(R.id.all1_tv).performClick();
        // Ten boxes in the kua_du_ll row, one for each digit 0 to 9.
        for (int i = 0; i < 10; i++) assertTrue(box(R.id.KuaDu_dv, R.id.kua_du_ll, i).isChecked());
        panel(R.id.KuaDu_dv).findViewById(R.id.clear1_tv).performClick();
        for (int i = 0; i < 10; i++) assertFalse(box(R.id.KuaDu_dv, R.id.kua_du_ll, i).isChecked());

        // Reset clears every panel.
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 3);
        reset();
        assertFalse(box(R.id.he_wei_dv, R.id.kua_du_ll, 3).isChecked());

        // The panel is switched to keeping mode and span 0 ticked; confirm stores one entry under
        // 跨度 whose first key is "0".
        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        confirm();

        // Only the ticked panel shows up among the filter keys; confirm also sets p3p5FiveKuaDu
        // and moves to the result tab.
        assertEquals(List.of("跨度"), filterKeys(SettingsStore.codeMapA));
        assertEquals("0", SettingsStore.codeMapA.get("跨度").get(0).key);
        assertTrue(AppMain.loginSettings.p3p5FiveKuaDu);
        assertTrue(((RadioButton) activity.findViewById(R.id.mainTabs_radio_square)).isChecked());
        assertTrue(result().isShown());
        assertFalse(conditions().isShown());
    }

    @Test
    public void resultTabShowsSavesCopiesInvertsAndGroups() {
        open();
        typeBase(BASE);
        keep(R.id.KuaDu_dv);
        // Span 4 kept: of BASE only 12345, 54321 and 56789 have span 4 (5-1, 5-1, 9-5); the run
        // also stores the codes and the count label in start5Result and start5ResultCont.
        resultRun(R.id.KuaDu_dv, R.id.kua_du_ll, 4);
        assertEquals("12345 54321 56789", shown());
        assertEquals("3注", count());
        assertEquals("12345 54321 56789", AppMain.p3p5_2Start_Settings.start5Result);
        assertEquals("3注", AppMain.p3p5_2Start_Settings.start5ResultCont);

        // confirm_button on the result tab copies the shown codes to the clipboard.
        result().findViewById(R.id.confirm_button).performClick();
        assertEquals("12345 54321 56789", copied());

        // reset_button leaves 12345 and 56789 of the three, dropping 54321, which has the same
        // digits as 12345.
        result().findViewById(R.id.reset_button).performClick();
        assertEquals("12345 56789", shown());
        assertEquals("2注", count());

        // 反选: every 5-digit code except the shown ones.
        result().findViewById(R.id.back_button).performClick();
        idle(200);
        assertEquals("99998注", count());
        assertTrue(shown().startsWith("00000 00001 "));
        assertFalse((" " + shown() + " ").contains(" 12345 "));

        // A new screen shows the saved result again.
        open();
        idle(200);
        assertEquals("99998注", count());
        assertTrue(shown().startsWith("00000 00001 "));
    }

    @Test
    public void settingsScreenNeedsOneTitleAndItsChoiceDecidesThePanels() {
        open();
        // openSettings returns the intent the tool started, which is then launched and later fed
        // back as a result.
        Intent next = openSettings();
        assertEquals(Setting_Five_Activity.class.getName(), next.getComponent().getClassName());

        Setting_Five_Activity settings = launch(Setting_Five_Activity.class, next).get();
        assertEquals("五星过滤指标设置", settings.mTitle.getText().toString());
        RecyclerView rv = settings.findViewById(R.id.recyclerview);
        // A tall layout lets the RecyclerView bind all thirteen rows so every row's box and arrow
        // can be reached.
        layout(rv, 20000);
        Kun_lun_setting_Adapter adapter = (Kun_lun_setting_Adapter) rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.list.size(); i++) titles.add(adapter.list.get(i).getTitle());
        assertEquals(List.of("胆码", "跨度", "和尾", "两码差", "两码合", "两码组合", "形态", "特殊号", "复试", "定位",
                "和值", "形态个数", "胆组"), titles);

        // With all thirteen unticked, confirm is refused with a toast and the screen stays open.
        for (int i = 0; i < 13; i++) rowBox(rv, i).setChecked(false);
        settings.iv_Btn_right.performClick();
        assertEquals("最少选一个!", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        rowBox(rv, 3).setChecked(true);   // 两码差
        rowBox(rv, 12).setChecked(true);  // 胆组
        rowView(rv, 12, R.id.up_iv).performClick();  // 胆组 moves above 形态个数
        layout(rv, 20000);
        // The up arrow reorders adapter.list itself, so 胆组 sits at index 11 after one move.
        assertEquals("胆组", adapter.list.get(11).getTitle());
        settings.iv_Btn_right.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(AppMain.loginSettings.p3p5FiveStartSetting.contains("两码差"));

        // Feeding RESULT_OK back makes the tool rebuild the conditions tab from the saved choice:
        // only the 两码差 and 胆组 panels show and the other eleven are gone.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent());
        for (int id : new int[]{R.id.code_distance_dv, R.id.dan_group}) {
            assertEquals(View.VISIBLE, panel(id).getVisibility());
        }
        for (int id : new int[]{R.id.danma_dv, R.id.KuaDu_dv, R.id.he_wei_dv, R.id.code_total_dv, R.id.code_total_group,
                R.id.shape_View, R.id.special_sign, R.id.re_test, R.id.position, R.id.code_total_value_dv, R.id.shape_Count}) {
            assertEquals(View.GONE, panel(id).getVisibility());
        }
        assertTrue(conditions().isShown());
    }

    @Test
    public void confirmWithNothingChosenShowsTheWholeBase() {
        open();
        typeBase(BASE);
        // With no panel kept or ticked, confirm passes all eleven codes through in the typed
        // order.
        confirm();
        assertTrue(AppMain.loginSettings.isAllReady());
        assertEquals(BASE, shown());
        assertEquals("11注", count());
    }

    // ---------- the rules the result rests on ----------

    @Test
    public void digitPanelsKeepOrKillTheirMatches() {
        open();
        typeBase(BASE);
        // 跨度 in the default 隐码 mode removes the codes whose span is chosen.
        resultRun(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        assertEquals("11122 12233 12345 13579 24680 54321 56789 90123", shown());

        reset();
        keep(R.id.he_wei_dv);
        keep(R.id.code_distance_dv);
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 5);
        // 13579 sums to 25 and has 9-1=8; 90123 sums to 15 and has 9-1=8; 12345 also sums to 15
        // but its largest difference is 4, so it drops.
        resultRun(R.id.code_distance_dv, R.id.kua_du_ll, 8);
        // 和尾 5 and some digit difference 8, both kept.
        assertEquals("13579 90123", shown());

        // 两码和: a pair sum ending in 0 (the key the panel writes is 两码和1).
        reset();
        keep(R.id.code_total_dv);
        // Pair sums ending in 0: 00000 (0+0), 13579 (1+9), 24680 (2+8) and 90123 (9+1); no pair in
        // the other seven codes sums to 0, 10 or 20.
        resultRun(R.id.code_total_dv, R.id.kua_du_ll, 0);
        assertEquals("00000 13579 24680 90123", shown());
        assertEquals("4注", count());
    }

    @Test
    public void danMaCountsDigitsOnceUnlessJiCongIsTicked() {
        open();
        typeBase(BASE);
        // Group 1: digit 1 appearing exactly once.
        tick(R.id.danma_dv, R.id.dan_ma_ll, 1);
        // Digit 1 occurring once per group 1 keeps every code holding a 1; 11111 and 11122 stay
        // because each digit is counted only once.
        resultRun(R.id.danma_dv, R.id.zhongchu_ll, 1);
        assertEquals("11111 11122 12233 12345 13579 54321 90123", shown());

        // With ji_cong_cb ticked repeats are counted, so 11111 and 11122, which hold 1 more than
        // once, drop out.
        check(R.id.danma_dv, R.id.ji_cong_cb);
        assertTrue(AppMain.loginSettings.jiFiveCong);
        confirm();
        assertEquals("12233 12345 13579 54321 90123", shown());
    }

    @Test
    public void shapeAndSpecialSignMatchTheirPatterns() {
        open();
        typeBase(BASE);
        keep(R.id.shape_View);
        // All five digits odd: 11111, 13579 and 99999.
        check(R.id.shape_View, R.id.all_odd_cb);
        confirm();
        assertEquals("11111 13579 99999", shown());

        reset();
        keep(R.id.special_sign);
        // five_number_cb keeps the codes made of a single repeated digit.
        check(R.id.special_sign, R.id.five_number_cb);
        confirm();
        assertEquals("00000 11111 99999", shown());

        ((CheckBox) panel(R.id.special_sign).findViewById(R.id.five_number_cb)).setChecked(false);
        check(R.id.special_sign, R.id.up_cb);
        // Every kept code never falls from left to right and rises at least once; 54321 and 90123
        // fall, and 11111 never rises.
        confirm();
        assertEquals("11122 12233 12345 13579 56789", shown());
    }

    @Test
    public void positionRetestShapeCountAndDanGroupSelectCodesInTheirPanels() {
        open();
        typeBase(BASE);
        keep(R.id.position);
        // First place 1 in keeping mode picks the five codes that start with 1.
        resultRun(R.id.position, R.id.wan_du_ll, 1);
        assertEquals("11111 11122 12233 12345 13579", shown());

        // 定位 in 隐码 mode keeps the codes whose first digit is not 1.
        reset();
        kill(R.id.position);
        // Killing first place 1 leaves the other six codes of BASE.
        resultRun(R.id.position, R.id.wan_du_ll, 1);
        assertEquals("00000 24680 54321 56789 90123 99999", shown());

        // 复试 needs a digit in every place.
        reset();
        keep(R.id.re_test);
        tick(R.id.re_test, R.id.wan_du_ll, 1);
        tick(R.id.re_test, R.id.qian_du_ll, 2);
        tick(R.id.re_test, R.id.bai_du_ll, 3);
        tick(R.id.re_test, R.id.kua_du_ll, 4);
        // One digit per place, 1, 2, 3, 4 and 5 down the five rows, leaves only 12345.
        resultRun(R.id.re_test, R.id.kua_du1_ll, 5);
        assertEquals("12345", shown());

        // 形态个数: five odd digits.
        reset();
        resultRun(R.id.shape_Count, R.id.qi_num_ll, 5);
        assertEquals("11111 13579 99999", shown());

        // 胆组: 大 and 小 checked, codes that touch exactly one of them.
        reset();
        tick(R.id.dan_group, R.id.kua_du_ll, 0, 1);
        resultRun(R.id.dan_group, R.id.kua_du1_ll, 1);
        assertEquals("00000 11111 11122 12233 56789 99999", shown());
    }

    @Test
    public void positionRowThatNoCodeMatchesKeepsNothing() {
        open();
        typeBase(BASE);
        keep(R.id.position);
        // No code in BASE starts with 3, so adding a second-place 2 cannot rescue any and the
        // result is empty with a 0注 count.
        tick(R.id.position, R.id.wan_du_ll, 3);
        resultRun(R.id.position, R.id.qian_du_ll, 2);
        assertEquals("", shown());
        assertEquals("0注", count());
    }

    @Test
    public void twoCodeGroupAddsPairsAndAsksForBothDigits() {
        open();
        typeBase(BASE);
        View group = panel(R.id.code_total_group);
        tick(R.id.code_total_group, R.id.kua_du_ll, 1);
        group.findViewById(R.id.add_tv).performClick();
        // add_tv is refused with a toast while only the first digit is picked.
        assertEquals("请选第二码", ShadowToast.getTextOfLatestToast());

        tick(R.id.code_total_group, R.id.kua_du_ll, 1);
        tick(R.id.code_total_group, R.id.kua_du1_ll, 1, 3);
        group.findViewById(R.id.add_tv).performClick();
        // First digit 1 with second digits 1 and 3 adds the pairs 11 and 13, shown
        // space-separated.
        assertEquals("11 13", text(group, R.id.two_code_group_Tv));
        keep(R.id.code_total_group);
        confirm();
        // Kept codes hold one of the pairs: two 1s as in 11111 and 11122, or a 1 and a 3 as in
        // 12233, 12345, 13579, 54321 and 90123.
        assertEquals("11111 11122 12233 12345 13579 54321 90123", shown());
    }

    @Test
    public void failRangeKeepsCodesMissingFromAllowedNumberOfFilters() {
        open();
        typeBase(BASE);
        keep(R.id.KuaDu_dv);
        keep(R.id.he_wei_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 5);
        confirm();
        // Only 11111 (span 0, sum 5) and 99999 (span 0, sum 45) pass both kept filters; 00000 has
        // span 0 but its sum ends in 0.
        assertEquals("11111 99999", shown());

        ListPopupWindow eleven = pick(R.id.eleven);
        // The eleven picker offers 0 to 11, and twelve's choices start at the value picked in
        // eleven.
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"), choices(eleven));
        eleven.performItemClick(1);
        ListPopupWindow twelve = pick(R.id.twelve);
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), choices(twelve));
        twelve.performItemClick(0);
        // Item 0 of twelve is 1, so with eleven at 1 the range is one to one.
        assertEquals("1", ((TextView) panel(R.id.twelve)).getText().toString());
        confirm();
        // In exactly one of the two filters.
        assertEquals("00000 12345 13579 54321 56789 90123", shown());

        // Eleven at 0 and twelve at 1: codes missing no filter or one, so 11111 and 99999 join the
        // six from before.
        pick(R.id.eleven).performItemClick(0);
        twelve = pick(R.id.twelve);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), choices(twelve));
        twelve.performItemClick(1);
        confirm();
        assertEquals("00000 11111 12345 13579 54321 56789 90123 99999", shown());
    }
}
