/*
 * Drives the three-digit filter tool under Robolectric with the FilterToolTestSupport helpers. It
 * covers base entry, condition panels, the result buttons and the settings screen, then runs one
 * case per filter rule on the eleven-code BASE. Each test opens the activity, in most cases types
 * BASE, ticks panels in keep or kill mode and confirms before reading the shown codes and their 注
 * count. Results are written to the static AppMain.loginSettings and AppMain.p3p5_2Start_Settings,
 * and condition choices go to SettingsStore.codeMapY, which the constructor's lambda replaces with
 * an empty map. Filtered results are expected in ascending order, and BASE in typed order when
 * nothing is chosen.
 */
package com.beldelin.cainiuniu.host.therestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.AppMain;
import app.model.SettingsStore;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.FilterToolTestSupport;
import com.beldelin.cainiuniu.host.therestart.adapter.Kun_lun_setting_Adapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The 3-digit filter tool: base codes, conditions, result, settings, and the filter rules. */
@RunWith(RobolectricTestRunner.class)
public class P3ToolsTest extends FilterToolTestSupport<P3_Tools_Activity> {

    /**
     * Eleven codes with spans from 0 (111, 999, 000) to 9 (901). 123 and 321 share a digit set,
     * and 111, 112 and 122 repeat digits for the 转组选, 计重 and 组三 cases.
     */
    private static final String BASE = "123 321 111 135 246 999 122 000 567 112 901";

    public P3ToolsTest() {
        super(P3_Tools_Activity.class, "BigBottomSettingP3P5Fragment", "FilterIndicatorsFragment",
                "FilterResultP3P53StartFragment", 150, 200,
                () -> SettingsStore.codeMapY = new HashMap<>());
    }

    // ---------- the jobs ----------

    @Test
    public void baseCodeTabTakesTypedOrPastedCodesAndEmptyTextRestoresTheFullList() {
        open();
        assertEquals("P3/P5三星缩水工具", activity.mTitle.getText().toString());
        ((RadioButton) activity.findViewById(R.id.tabs_radio_setting)).setChecked(true);
        idle(50);
        assertTrue(base().isShown());

        // 123 repeats, 12 is one digit short and abc is not numeric, so two codes remain in typed
        // order.
        typeBase("123,321,123,12,abc");
        assertEquals("2注", text(base(), R.id.custom_Tv));
        assertEquals(List.of("123", "321"), AppMain.loginSettings.codeListX);

        // Pasting replaces the previous list and splits on spaces; the second 456 is dropped.
        pasteBase("456 789 456");
        assertEquals(List.of("456", "789"), AppMain.loginSettings.codeListX);

        // Clearing shows 0注 typed and 直选1000注, with codeListX refilled to all 1000 codes from 000
        // to 999.
        base().findViewById(R.id.clear_Tv).performClick();
        assertEquals("0注", text(base(), R.id.custom_Tv));
        assertEquals("直选1000注", text(base(), R.id.zhu_Tv));
        assertEquals(1000, AppMain.loginSettings.codeListX.size());
        // The old custom list goes too, so the next visit starts from the full list.
        assertTrue(AppMain.loginSettings.codeListZ.isEmpty());
    }

    @Test
    public void conditionsTabShowsDefaultPanelsAndConfirmStoresChoices() {
        open();
        typeBase(BASE);
        for (int id : DEFAULT_PANELS) assertEquals(View.VISIBLE, panel(id).getVisibility());
        for (int id : OTHER_PANELS) assertEquals(View.GONE, panel(id).getVisibility());

        // all1_tv ticks and clear1_tv unticks all ten 跨度 boxes in row kua_du_ll.
        panel(R.id.KuaDu_dv).findViewById(R.id.all1_tv).performClick();
        for (int i = 0; i < 10; i++) assertTrue(box(R.id.KuaDu_dv, R.id.kua_du_ll, i).isChecked());
        panel(R.id.KuaDu_dv).findViewById(R.id.clear1_tv).performClick();
        for (int i = 0; i < 10; i++) assertFalse(box(R.id.KuaDu_dv, R.id.kua_du_ll, i).isChecked());

        // reset() unticks the 和尾 box as well, so it cannot join the 跨度 condition confirmed below.
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 3);
        reset();
        assertFalse(box(R.id.he_wei_dv, R.id.kua_du_ll, 3).isChecked());

        // After confirm the only filter key is 跨度 with value 0, p3p5ThreeKuaDu is set, and the
        // result view replaces the conditions view.
        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        confirm();

        assertEquals(List.of("跨度"), filterKeys(SettingsStore.codeMapY));
        assertEquals("0", SettingsStore.codeMapY.get("跨度").get(0).key);
        assertTrue(AppMain.loginSettings.p3p5ThreeKuaDu);
        assertTrue(((RadioButton) activity.findViewById(R.id.mainTabs_radio_square)).isChecked());
        assertTrue(result().isShown());
        assertFalse(conditions().isShown());
    }

    @Test
    public void resultTabShowsSavesCopiesInvertsAndGroups() {
        open();
        typeBase(BASE);
        keep(R.id.KuaDu_dv);
        // The label counts the 3-digit base it was built with (the full list here).
        assertEquals("只选1000注", text(result(), R.id.big_bottom_Tv));
        // Span 2 keeps 123 and 321 (3 minus 1) and 567 (7 minus 5). 122 and 112 have span 1, and
        // 135 and 246 have span 4.
        resultRun(R.id.KuaDu_dv, R.id.kua_du_ll, 2);
        assertEquals("123 321 567", shown());
        assertEquals("3注", count());
        // The three-digit result is saved in start3Result and start3ResultCont on the shared
        // settings object.
        assertEquals("123 321 567", AppMain.p3p5_2Start_Settings.start3Result);
        assertEquals("3注", AppMain.p3p5_2Start_Settings.start3ResultCont);

        // 复制 (confirm_button) copies the shown codes.
        result().findViewById(R.id.confirm_button).performClick();
        assertEquals("123 321 567", copied());

        // 转组选 (reset_button) keeps one code per digit set.
        result().findViewById(R.id.reset_button).performClick();
        // 123 and 321 hold the same digits, so 321 goes.
        assertEquals("123 567", shown());
        assertEquals("2注", count());

        // 反选 (back_button): every 3-digit code except the shown ones.
        result().findViewById(R.id.back_button).performClick();
        // 1000 minus the two grouped codes gives 998.
        assertEquals("998注", count());
        assertTrue(shown().startsWith("000 001 "));
        assertFalse((" " + shown() + " ").contains(" 123 "));
        assertEquals("998注", AppMain.p3p5_2Start_Settings.start3ResultCont);

        // A new screen shows the saved result again.
        open();
        // The new screen is read only after the idle call, and it must show the saved 998注 result.
        idle(200);
        assertEquals("998注", count());
        assertTrue(shown().startsWith("000 001 "));
    }

    @Test
    public void settingsScreenNeedsOneTitleAndItsChoiceDecidesThePanels() {
        open();
        // The settings Intent must target Setting_Three_Activity; the test launches it itself and
        // later hands its result back to the tool.
        Intent next = openSettings();
        assertEquals(Setting_Three_Activity.class.getName(), next.getComponent().getClassName());

        Setting_Three_Activity settings = launch(Setting_Three_Activity.class, next).get();
        assertEquals("三星过滤指标设置", settings.mTitle.getText().toString());
        RecyclerView rv = settings.findViewById(R.id.recyclerview);
        layout(rv, 20000);
        Kun_lun_setting_Adapter adapter = (Kun_lun_setting_Adapter) rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.list.size(); i++) titles.add(adapter.list.get(i).getTitle());
        assertEquals(List.of("胆码", "跨度", "和尾", "两码差", "两码合", "两码组合", "形态", "特殊号", "复试", "定位",
                "和值", "形态个数", "胆组"), titles);

        // With all 13 rows unticked, the right-hand button shows the 最少选一个! toast and the screen
        // stays open.
        for (int i = 0; i < 13; i++) rowBox(rv, i).setChecked(false);
        settings.iv_Btn_right.performClick();
        assertEquals("最少选一个!", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        rowBox(rv, 4).setChecked(true);   // 两码合
        rowBox(rv, 11).setChecked(true);  // 形态个数
        rowView(rv, 11, R.id.down_iv).performClick();  // 形态个数 moves below 胆组
        layout(rv, 20000);
        // Moving 形态个数 down swaps it with 胆组, which puts it last, at index 12.
        assertEquals("形态个数", adapter.list.get(12).getTitle());
        settings.iv_Btn_right.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(AppMain.loginSettings.p3p5ThreeStartSetting.contains("两码合"));

        // After RESULT_OK, only the panels for the two ticked rows, code_total_dv for 两码合 and
        // shape_Count for 形态个数, are visible. The other eleven are gone, and the conditions view is
        // open.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent());
        for (int id : new int[]{R.id.code_total_dv, R.id.shape_Count}) {
            assertEquals(View.VISIBLE, panel(id).getVisibility());
        }
        for (int id : new int[]{R.id.danma_dv, R.id.KuaDu_dv, R.id.he_wei_dv, R.id.code_distance_dv, R.id.code_total_group,
                R.id.shape_View, R.id.special_sign, R.id.re_test, R.id.position, R.id.code_total_value_dv, R.id.dan_group}) {
            assertEquals(View.GONE, panel(id).getVisibility());
        }
        assertTrue(conditions().isShown());
    }

    @Test
    public void confirmWithNothingChosenShowsTheWholeBase() {
        open();
        typeBase(BASE);
        // With nothing chosen, isAllReady becomes true and BASE comes back whole and in typed
        // order, 11注.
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
        assertEquals("112 122 123 135 246 321 567 901", shown());

        reset();
        keep(R.id.he_wei_dv);
        keep(R.id.code_distance_dv);
        // Only 123 and 321 have a digit sum ending in 6 (6 each). Both hold 1 and 3, which are two
        // apart, so both also meet the difference 2.
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 6);
        resultRun(R.id.code_distance_dv, R.id.kua_du_ll, 2);
        // 和尾 6 and some digit difference 2.
        assertEquals("123 321", shown());

        // 两码和: a pair sum ending in 0 (the key the panel writes is 两码和1).
        reset();
        keep(R.id.code_total_dv);
        // 000 (0+0), 246 (4+6) and 901 (9+1) each have a pair whose sum ends in 0.
        resultRun(R.id.code_total_dv, R.id.kua_du_ll, 0);
        assertEquals("000 246 901", shown());

        // 和值 3 or 27.
        reset();
        keep(R.id.code_total_value_dv);
        // Box 3 of kua_du_ll is the sum 3 of 111, and box 7 of kua_du3_ll is the sum 27 of 999.
        tick(R.id.code_total_value_dv, R.id.kua_du_ll, 3);
        resultRun(R.id.code_total_value_dv, R.id.kua_du3_ll, 7);
        assertEquals("111 999", shown());
        assertEquals("2注", count());
    }

    @Test
    public void danMaCountsDigitsOnceUnlessJiCongIsTicked() {
        open();
        typeBase(BASE);
        // Group 1: digit 1 appearing exactly once.
        tick(R.id.danma_dv, R.id.dan_ma_ll, 1);
        resultRun(R.id.danma_dv, R.id.zhongchu_ll, 1);
        assertEquals("111 112 122 123 135 321 901", shown());

        // With jiThreeCong set, 111 has three hits and 112 has two, so both leave when the filter
        // runs again.
        check(R.id.danma_dv, R.id.ji_cong_cb);
        assertTrue(AppMain.loginSettings.jiThreeCong);
        confirm();
        assertEquals("122 123 135 321 901", shown());
    }

    @Test
    public void shapeAndSpecialSignMatchTheirPatterns() {
        open();
        typeBase(BASE);
        keep(R.id.shape_View);
        // 111, 135 and 999 are the only codes with three odd digits.
        check(R.id.shape_View, R.id.all_odd_cb);
        confirm();
        assertEquals("111 135 999", shown());

        reset();
        keep(R.id.special_sign);
        // In this tool paris_cb matches three equal digits: 000, 111 and 999.
        check(R.id.special_sign, R.id.paris_cb);
        confirm();
        assertEquals("000 111 999", shown());

        reset();
        keep(R.id.special_sign);
        // 组三 takes 112 and 122 but none of the three-alike codes, and 901 is the only code whose
        // middle digit is below both ends. The two ticks combine with or.
        check(R.id.special_sign, R.id.group_three_cb);
        check(R.id.special_sign, R.id.ou_shape_union_cb);
        confirm();
        // 组三 (two alike) or 凹型 (middle digit below both ends).
        assertEquals("112 122 901", shown());
    }

    @Test
    public void positionRetestShapeCountAndDanGroupSelectCodesInTheirPanels() {
        open();
        typeBase(BASE);
        keep(R.id.position);
        // bai_du_ll is the first place, so box 1 keeps the five codes that start with 1.
        resultRun(R.id.position, R.id.bai_du_ll, 1);
        assertEquals("111 112 122 123 135", shown());

        // 定位 in 隐码 mode keeps the codes whose first digit is not 1.
        reset();
        kill(R.id.position);
        // The kill run returns exactly the six codes the keep run left out.
        resultRun(R.id.position, R.id.bai_du_ll, 1);
        assertEquals("000 246 321 567 901 999", shown());

        // 复试 needs a digit in every place.
        reset();
        keep(R.id.re_test);
        // The places bai_du_ll, kua_du_ll and kua_du1_ll allow 1, then 2, then 2 or 3, which gives
        // 122 and 123.
        tick(R.id.re_test, R.id.bai_du_ll, 1);
        tick(R.id.re_test, R.id.kua_du_ll, 2);
        resultRun(R.id.re_test, R.id.kua_du1_ll, 2, 3);
        assertEquals("122 123", shown());

        // 形态个数: three odd digits.
        reset();
        // Three odd digits: 111, 135 and 999.
        resultRun(R.id.shape_Count, R.id.qi_num_ll, 3);
        assertEquals("111 135 999", shown());

        // 胆组: 大 and 小 checked, codes that touch exactly one of them.
        reset();
        // The all-small codes 000, 111, 112, 122, 123 and 321 and the all-big 567 and 999 pass;
        // 135, 246 and 901 mix both groups.
        tick(R.id.dan_group, R.id.kua_du_ll, 0, 1);
        resultRun(R.id.dan_group, R.id.kua_du1_ll, 1);
        assertEquals("000 111 112 122 123 321 567 999", shown());
    }

    @Test
    public void twoCodeGroupAddsPairsAndAsksForBothDigits() {
        open();
        typeBase(BASE);
        View group = panel(R.id.code_total_group);
        tick(R.id.code_total_group, R.id.kua_du_ll, 1);
        group.findViewById(R.id.add_tv).performClick();
        assertEquals("请选第二码", ShadowToast.getTextOfLatestToast());

        // The failed press leaves the ticks as they were; ticking the first digit again is harmless.
        tick(R.id.code_total_group, R.id.kua_du_ll, 1);
        tick(R.id.code_total_group, R.id.kua_du1_ll, 1, 3);
        // 111 and 112 hold two 1s, which makes pair 11, while 123, 135 and 321 hold 1 and 3. 122
        // has one 1 and no 3.
        group.findViewById(R.id.add_tv).performClick();
        assertEquals("11 13", text(group, R.id.two_code_group_Tv));
        keep(R.id.code_total_group);
        confirm();
        assertEquals("111 112 123 135 321", shown());
    }

    @Test
    public void failRangeKeepsCodesMissingFromAllowedNumberOfFilters() {
        open();
        typeBase(BASE);
        // Span 0 gives 111, 999 and 000, and 和尾 3 gives only 111 (sum 3). With the range untouched
        // both must pass.
        keep(R.id.KuaDu_dv);
        keep(R.id.he_wei_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 3);
        confirm();
        assertEquals("111", shown());

        // The start list runs 0 to 11, and a start of 1 makes the end list run 1 to 10.
        ListPopupWindow eleven = pick(R.id.eleven);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"), choices(eleven));
        eleven.performItemClick(1);
        ListPopupWindow twelve = pick(R.id.twelve);
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), choices(twelve));
        twelve.performItemClick(0);
        assertEquals("1", ((TextView) panel(R.id.twelve)).getText().toString());
        // 000 (sum 0) and 999 (sum 27) fail only 和尾. No code whose sum ends in 3 has a non-zero
        // span.
        confirm();
        // In exactly one of the two filters.
        assertEquals("000 999", shown());

        // A start of 0 with an end of 1 also admits 111, which fails neither condition.
        pick(R.id.eleven).performItemClick(0);
        twelve = pick(R.id.twelve);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), choices(twelve));
        twelve.performItemClick(1);
        confirm();
        assertEquals("000 111 999", shown());
    }
}
