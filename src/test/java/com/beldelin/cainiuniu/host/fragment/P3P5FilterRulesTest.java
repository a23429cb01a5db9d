package com.beldelin.cainiuniu.host.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import app.model.SettingsStore;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.ui.P2_Tools_Activity;
import com.beldelin.parent.view.Kun_WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules of the 2-digit filter's condition panels and the fail range, through the tool screen. */
@RunWith(RobolectricTestRunner.class)
public class P3P5FilterRulesTest {

    private ActivityController<P2_Tools_Activity> controller;
    private P2_Tools_Activity activity;

    @Before
    public void open() {
        SettingsStore.codeMapX = new HashMap<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P2_Tools_Activity.class).putExtra("msg_Code", 10001);
        controller = Robolectric.buildActivity(P2_Tools_Activity.class, intent).setup();
        activity = controller.get();
        idle(200);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private FilterIndicatorsP3P5Fragment conditions() {
        return P2_Tools_Activity.getFilterIndicatorsFragment(activity);
    }

    private View panel(int id) {
        return conditions().getView().findViewById(id);
    }

    private void tick(int panelId, int rowId, int... indexes) {
        ViewGroup row = panel(panelId).findViewById(rowId);
        for (int i : indexes) {
            ((CheckBox) row.getChildAt(i)).setChecked(true);
        }
    }

    private void keep(int panelId) {
        ((RadioButton) panel(panelId).findViewById(R.id.mainTabs_radio_home)).setChecked(true);
    }

    /** Confirms, returns the shown codes, then resets the panels for the next case. */
    private String run() {
        panel(R.id.confirm_button).performClick();
        idle(300);
        View result = P2_Tools_Activity.getFilterResultFragment(activity).getView();
        String codes = ((Kun_WebView) result.findViewById(R.id.result_Et)).getContentText();
        String count = ((TextView) result.findViewById(R.id.count_Tv)).getText().toString();
        assertEquals(size(codes) + "注", count);
        panel(R.id.reset_button).performClick();
        return codes;
    }

    private static int size(String codes) {
        return codes.trim().isEmpty() ? 0 : codes.trim().split(" ").length;
    }

    @Test
    public void danmaKeepsCodesWithTheChosenNumberOfBankerDigits() {
        // No count chosen means 1 or 2 hits; 33 counts once while 计重 is off.
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        assertEquals("03 13 23 30 31 32 33 34 35 36 37 38 39 43 53 63 73 83 93", run());

        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        tick(R.id.danma_dv, R.id.zhongchu_ll, 0);
        assertEquals(81, size(run()));

        // Each row is one more condition; the rows are intersected.
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        tick(R.id.danma_dv, R.id.dan_ma2_ll, 4);
        assertEquals("34 43", run());

        // With 计重 on, 33 has two hits.
        ((CheckBox) panel(R.id.danma_dv).findViewById(R.id.ji_cong_cb)).setChecked(true);
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        tick(R.id.danma_dv, R.id.zhongchu_ll, 2);
        assertEquals("33", run());
    }

    @Test
    public void digitPanelsMatchSumTailDifferenceAndSumOnTheWorkingCodes() {
        keep(R.id.he_wei_dv);
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 0);
        assertEquals("00 19 28 37 46 55 64 73 82 91", run());

        keep(R.id.code_total_dv);
        tick(R.id.code_total_dv, R.id.kua_du_ll, 5);
        assertEquals("05 14 23 32 41 50 69 78 87 96", run());

        keep(R.id.code_distance_dv);
        tick(R.id.code_distance_dv, R.id.kua_du_ll, 9);
        assertEquals("09 90", run());

        keep(R.id.code_total_value_dv);
        tick(R.id.code_total_value_dv, R.id.kua_du_ll, 0);
        tick(R.id.code_total_value_dv, R.id.kua_du2_ll, 8);
        assertEquals("00 99", run());

        // The filters run over the base codes of the first tab.
        ((TextView) P2_Tools_Activity.getBigBottomSettingFragment(activity).getView().findViewById(R.id.bottom1_Et))
                .setText("11 12 55 56");
        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        assertEquals("11 55", run());
    }

    @Test
    public void pairShapeAndSpecialSignPanels() {
        View group = panel(R.id.code_total_group);
        tick(R.id.code_total_group, R.id.kua_du_ll, 1);
        group.findViewById(R.id.add_tv).performClick();
        assertEquals("请选第二码", ShadowToast.getTextOfLatestToast());
        tick(R.id.code_total_group, R.id.kua_du_ll, 2);
        tick(R.id.code_total_group, R.id.kua_du1_ll, 1);
        group.findViewById(R.id.add_tv).performClick();
        assertEquals("12", ((TextView) group.findViewById(R.id.two_code_group_Tv)).getText().toString());
        keep(R.id.code_total_group);
        assertEquals("12 21", run());

        keep(R.id.shape_View);
        ((CheckBox) panel(R.id.shape_View).findViewById(R.id.all_big_cb)).setChecked(true);
        String big = run();
        assertEquals(25, size(big));
        assertTrue(big.startsWith("55 56 57 58 59 65"));

        keep(R.id.special_sign);
        ((CheckBox) panel(R.id.special_sign).findViewById(R.id.union_cb)).setChecked(true);
        assertEquals("01 09 10 12 21 23 32 34 43 45 54 56 65 67 76 78 87 89 90 98", run());

        ((RadioButton) panel(R.id.special_sign).findViewById(R.id.mainTabs_radio_square)).setChecked(true);
        ((CheckBox) panel(R.id.special_sign).findViewById(R.id.paris_cb)).setChecked(true);
        String killed = run();
        assertEquals(90, size(killed));
        assertTrue(!killed.contains("33") && killed.startsWith("01 02"));
    }

    @Test
    public void panelsThatBuildTheirCodesThemselves() {
        keep(R.id.re_test);
        tick(R.id.re_test, R.id.kua_du_ll, 1, 2);
        tick(R.id.re_test, R.id.kua_du1_ll, 3);
        assertEquals("13 23", run());
        tick(R.id.re_test, R.id.kua_du_ll, 1, 2);
        ((RadioButton) panel(R.id.re_test).findViewById(R.id.mainTabs_radio_square)).setChecked(true);
        tick(R.id.re_test, R.id.kua_du1_ll, 3);
        assertEquals(98, size(run()));

        // 定位 keep: tens digit from row 1 and units digit from row 2; kill: neither digit there.
        keep(R.id.position);
        tick(R.id.position, R.id.kua_du_ll, 1);
        tick(R.id.position, R.id.kua_du1_ll, 2);
        assertEquals("12", run());
        ((RadioButton) panel(R.id.position).findViewById(R.id.mainTabs_radio_square)).setChecked(true);
        tick(R.id.position, R.id.kua_du_ll, 1);
        tick(R.id.position, R.id.kua_du1_ll, 2);
        String killed = run();
        assertEquals(81, size(killed));
        assertTrue(!killed.contains("12") && !killed.contains("13 ") && killed.startsWith("00 01 03"));

        // 形态个数: both digits in 0路 {0,3,6,9}.
        tick(R.id.shape_Count, R.id.zhongchu0_ll, 2);
        assertEquals(16, size(run()));

        // 胆组: codes touching both checked groups 大 and 小.
        tick(R.id.dan_group, R.id.kua_du_ll, 0, 1);
        tick(R.id.dan_group, R.id.kua_du1_ll, 2);
        idle(50);
        assertEquals("56789 01234 ", ((TextView) panel(R.id.dan_group).findViewById(R.id.two_code_group_Tv)).getText().toString());
        String both = run();
        assertEquals(50, size(both));
        assertTrue(both.startsWith("05 06 07 08 09 15") && !both.contains("55"));
    }

    @Test
    public void failRangeKeepsCodesThatFailBetweenStartAndEndConditions() {
        // Two disjoint conditions: span 0 (10 codes) and 连号 (20 codes).
        String allowedFails = pickAndRun(null, null);
        assertEquals("", allowedFails);

        List<String> ends = pick(R.id.twelve);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), ends);
        conditions().popChoiceProperty.popup.performItemClick(1);
        assertEquals(30, size(pickAndRun(null, null)));

        assertEquals(70, size(pickAndRun(2, 0)));
        // The end is clamped to the number of conditions; a start above it keeps nothing.
        assertEquals(100, size(pickAndRun(1, 8)));
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), pick(R.id.twelve));
        assertEquals("", pickAndRun(3, 0));
    }

    /** Chooses start (by value) and end (by position) when given, sets the two conditions and runs. */
    private String pickAndRun(Integer start, Integer endPosition) {
        if (start != null) {
            pick(R.id.eleven);
            conditions().popChoiceProperty.popup.performItemClick(start);
            assertEquals(String.valueOf(start), ((TextView) panel(R.id.eleven)).getText().toString());
        }
        if (endPosition != null) {
            pick(R.id.twelve);
            conditions().popChoiceProperty.popup.performItemClick(endPosition);
        }
        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        keep(R.id.special_sign);
        ((CheckBox) panel(R.id.special_sign).findViewById(R.id.union_cb)).setChecked(true);
        return run();
    }

    private List<String> pick(int fieldId) {
        panel(fieldId).performClick();
        ListPopupWindow popup = conditions().popChoiceProperty.popup;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            items.add((String) popup.getListView().getAdapter().getItem(i));
        }
        return items;
    }
}
