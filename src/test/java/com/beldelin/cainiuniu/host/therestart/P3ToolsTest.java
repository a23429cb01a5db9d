package com.beldelin.cainiuniu.host.therestart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.AppMain;
import app.model.SettingsStore;
import app.util.ListPicker;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.therestart.adapter.Kun_lun_setting_Adapter;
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
import org.robolectric.util.ReflectionHelpers;

/** The 3-digit filter tool: base codes, conditions, result, settings, and the filter rules. */
@RunWith(RobolectricTestRunner.class)
public class P3ToolsTest {

    private static final String BASE = "123 321 111 135 246 999 122 000 567 112 901";
    private final List<ActivityController<?>> started = new ArrayList<>();
    private P3_Tools_Activity activity;

    @Before
    public void resetSharedMap() {
        // codeMapY is static and outlives one test's application.
        SettingsStore.codeMapY = new HashMap<>();
    }

    @After
    public void destroyScreens() {
        // Destroying unregisters each screen from the process-wide event bus.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    // ---------- helpers ----------

    private P3_Tools_Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), P3_Tools_Activity.class).putExtra("msg_Code", 10001);
        ActivityController<P3_Tools_Activity> c = Robolectric.buildActivity(P3_Tools_Activity.class, intent).setup();
        started.add(c);
        idle(150);
        activity = c.get();
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private View tab(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private View base() {
        return tab("BigBottomSettingP3P5Fragment");
    }

    private View conditions() {
        return tab("FilterIndicatorsFragment");
    }

    private View result() {
        return tab("FilterResultP3P53StartFragment");
    }

    private void typeBase(String text) {
        ((TextView) base().findViewById(R.id.bottom1_Et)).setText(text);
    }

    private View panel(int id) {
        return conditions().findViewById(id);
    }

    /** Ticks the boxes at the given indexes in the row container rowId of the panel. */
    private void tick(int panelId, int rowId, int... indexes) {
        ViewGroup row = panel(panelId).findViewById(rowId);
        for (int i : indexes) {
            ((CheckBox) row.getChildAt(i)).setChecked(true);
        }
    }

    private void check(int panelId, int boxId) {
        ((CheckBox) panel(panelId).findViewById(boxId)).setChecked(true);
    }

    private void keep(int panelId) {
        ((RadioButton) panel(panelId).findViewById(R.id.mainTabs_radio_home)).setChecked(true);
    }

    private void confirm() {
        panel(R.id.confirm_button).performClick();
        idle(200);
    }

    private void reset() {
        panel(R.id.reset_button).performClick();
    }

    private String shown() {
        return ((Kun_WebView) result().findViewById(R.id.result_Et)).getContentText();
    }

    private String count() {
        return ((TextView) result().findViewById(R.id.count_Tv)).getText().toString();
    }

    private void resultRun(int panelId, int rowId, int... indexes) {
        tick(panelId, rowId, indexes);
        confirm();
    }

    /** Opens the picker of a range field and returns it. */
    private ListPopupWindow pick(int fieldId) {
        panel(fieldId).performClick();
        ListPicker picker = ReflectionHelpers.getField(activity.getSupportFragmentManager()
                .findFragmentByTag("FilterIndicatorsFragment"), "popChoiceProperty");
        return picker.popup;
    }

    private static List<String> choices(ListPopupWindow popup) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            items.add((String) popup.getListView().getAdapter().getItem(i));
        }
        return items;
    }

    // ---------- the jobs ----------

    @Test
    public void baseCodeTabTakesTypedOrPastedCodesAndEmptyTextRestoresTheFullList() {
        open();
        assertEquals("P3/P5三星缩水工具", activity.mTitle.getText().toString());
        ((RadioButton) activity.findViewById(R.id.tabs_radio_setting)).setChecked(true);
        idle(50);
        assertTrue(base().isShown());

        typeBase("123,321,123,12,abc");
        assertEquals("2注", ((TextView) base().findViewById(R.id.custom_Tv)).getText().toString());
        assertEquals(List.of("123", "321"), AppMain.loginSettings.codeListX);

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("codes", "456 789 456"));
        base().findViewById(R.id.pase_Tv).performClick();
        assertEquals(List.of("456", "789"), AppMain.loginSettings.codeListX);

        base().findViewById(R.id.clear_Tv).performClick();
        assertEquals("0注", ((TextView) base().findViewById(R.id.custom_Tv)).getText().toString());
        assertEquals("直选1000注", ((TextView) base().findViewById(R.id.zhu_Tv)).getText().toString());
        assertEquals(1000, AppMain.loginSettings.codeListX.size());
        // The old custom list goes too, so the next visit starts from the full list.
        assertTrue(AppMain.loginSettings.codeListZ.isEmpty());
    }

    @Test
    public void conditionsTabShowsDefaultPanelsAndConfirmStoresChoices() {
        open();
        typeBase(BASE);
        int[] shownPanels = {R.id.danma_dv, R.id.KuaDu_dv, R.id.he_wei_dv, R.id.special_sign, R.id.position};
        int[] hiddenPanels = {R.id.code_distance_dv, R.id.code_total_dv, R.id.code_total_group, R.id.shape_View,
                R.id.re_test, R.id.code_total_value_dv, R.id.shape_Count, R.id.dan_group};
        for (int id : shownPanels) assertEquals(View.VISIBLE, panel(id).getVisibility());
        for (int id : hiddenPanels) assertEquals(View.GONE, panel(id).getVisibility());

        ViewGroup row = panel(R.id.KuaDu_dv).findViewById(R.id.kua_du_ll);
        panel(R.id.KuaDu_dv).findViewById(R.id.all1_tv).performClick();
        for (int i = 0; i < 10; i++) assertTrue(((CheckBox) row.getChildAt(i)).isChecked());
        panel(R.id.KuaDu_dv).findViewById(R.id.clear1_tv).performClick();
        for (int i = 0; i < 10; i++) assertFalse(((CheckBox) row.getChildAt(i)).isChecked());

        tick(R.id.he_wei_dv, R.id.kua_du_ll, 3);
        reset();
        assertFalse(((CheckBox) ((ViewGroup) panel(R.id.he_wei_dv).findViewById(R.id.kua_du_ll)).getChildAt(3)).isChecked());

        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        confirm();

        assertEquals(List.of("跨度"), filterKeys());
        assertEquals("0", SettingsStore.codeMapY.get("跨度").get(0).key);
        assertTrue(AppMain.loginSettings.p3p5ThreeKuaDu);
        assertTrue(((RadioButton) activity.findViewById(R.id.mainTabs_radio_square)).isChecked());
        assertTrue(result().isShown());
        assertFalse(conditions().isShown());
    }

    /** The map keys other than the 胆码 defaults that every confirm carries. */
    private List<String> filterKeys() {
        List<String> keys = new ArrayList<>(SettingsStore.codeMapY.keySet());
        keys.removeAll(List.of("listCenter1", "listCenter2", "listCenter3"));
        return keys;
    }

    @Test
    public void resultTabShowsSavesCopiesInvertsAndGroups() {
        open();
        typeBase(BASE);
        keep(R.id.KuaDu_dv);
        // The label counts the 3-digit base it was built with (the full list here).
        assertEquals("只选1000注", ((TextView) result().findViewById(R.id.big_bottom_Tv)).getText().toString());
        resultRun(R.id.KuaDu_dv, R.id.kua_du_ll, 2);
        assertEquals("123 321 567", shown());
        assertEquals("3注", count());
        assertEquals("123 321 567", AppMain.p3p5_2Start_Settings.start3Result);
        assertEquals("3注", AppMain.p3p5_2Start_Settings.start3ResultCont);

        // 复制 (confirm_button) copies the shown codes.
        result().findViewById(R.id.confirm_button).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("123 321 567", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // 转组选 (reset_button) keeps one code per digit set.
        result().findViewById(R.id.reset_button).performClick();
        assertEquals("123 567", shown());
        assertEquals("2注", count());

        // 反选 (back_button): every 3-digit code except the shown ones.
        result().findViewById(R.id.back_button).performClick();
        assertEquals("998注", count());
        assertTrue(shown().startsWith("000 001 "));
        assertFalse((" " + shown() + " ").contains(" 123 "));
        assertEquals("998注", AppMain.p3p5_2Start_Settings.start3ResultCont);

        // A new screen shows the saved result again.
        open();
        idle(200);
        assertEquals("998注", count());
        assertTrue(shown().startsWith("000 001 "));
    }

    @Test
    public void settingsScreenNeedsOneTitleAndItsChoiceDecidesThePanels() {
        open();
        activity.iv_Btn_right.performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Setting_Three_Activity.class.getName(), next.getComponent().getClassName());

        ActivityController<Setting_Three_Activity> sc = Robolectric.buildActivity(Setting_Three_Activity.class, next).setup();
        started.add(sc);
        Setting_Three_Activity settings = sc.get();
        assertEquals("三星过滤指标设置", settings.mTitle.getText().toString());
        RecyclerView rv = settings.findViewById(R.id.recyclerview);
        layout(rv);
        Kun_lun_setting_Adapter adapter = (Kun_lun_setting_Adapter) rv.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.list.size(); i++) titles.add(adapter.list.get(i).getTitle());
        assertEquals(List.of("胆码", "跨度", "和尾", "两码差", "两码合", "两码组合", "形态", "特殊号", "复试", "定位",
                "和值", "形态个数", "胆组"), titles);

        for (int i = 0; i < 13; i++) row(rv, i).checked.setChecked(false);
        settings.iv_Btn_right.performClick();
        assertEquals("最少选一个!", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        row(rv, 4).checked.setChecked(true);   // 两码合
        row(rv, 11).checked.setChecked(true);  // 形态个数
        row(rv, 11).down_iv.performClick();    // 形态个数 moves below 胆组
        layout(rv);
        assertEquals("形态个数", adapter.list.get(12).getTitle());
        settings.iv_Btn_right.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(AppMain.loginSettings.p3p5ThreeStartSetting.contains("两码合"));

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

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    private static Kun_lun_setting_Adapter.Kun_lun_Setting_Adapter_Holder row(RecyclerView rv, int position) {
        return (Kun_lun_setting_Adapter.Kun_lun_Setting_Adapter_Holder) rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void confirmWithNothingChosenShowsTheWholeBase() {
        open();
        typeBase(BASE);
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
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 6);
        resultRun(R.id.code_distance_dv, R.id.kua_du_ll, 2);
        // 和尾 6 and some digit difference 2.
        assertEquals("123 321", shown());

        // 两码和: a pair sum ending in 0 (the key the panel writes is 两码和1).
        reset();
        keep(R.id.code_total_dv);
        resultRun(R.id.code_total_dv, R.id.kua_du_ll, 0);
        assertEquals("000 246 901", shown());

        // 和值 3 or 27.
        reset();
        keep(R.id.code_total_value_dv);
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

        ((CheckBox) panel(R.id.danma_dv).findViewById(R.id.ji_cong_cb)).setChecked(true);
        assertTrue(AppMain.loginSettings.jiThreeCong);
        confirm();
        assertEquals("122 123 135 321 901", shown());
    }

    @Test
    public void shapeAndSpecialSignMatchTheirPatterns() {
        open();
        typeBase(BASE);
        keep(R.id.shape_View);
        check(R.id.shape_View, R.id.all_odd_cb);
        confirm();
        assertEquals("111 135 999", shown());

        reset();
        keep(R.id.special_sign);
        check(R.id.special_sign, R.id.paris_cb);
        confirm();
        assertEquals("000 111 999", shown());

        reset();
        keep(R.id.special_sign);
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
        resultRun(R.id.position, R.id.bai_du_ll, 1);
        assertEquals("111 112 122 123 135", shown());

        // 定位 in 隐码 mode keeps the codes whose first digit is not 1.
        reset();
        ((RadioButton) panel(R.id.position).findViewById(R.id.mainTabs_radio_square)).setChecked(true);
        resultRun(R.id.position, R.id.bai_du_ll, 1);
        assertEquals("000 246 321 567 901 999", shown());

        // 复试 needs a digit in every place.
        reset();
        keep(R.id.re_test);
        tick(R.id.re_test, R.id.bai_du_ll, 1);
        tick(R.id.re_test, R.id.kua_du_ll, 2);
        resultRun(R.id.re_test, R.id.kua_du1_ll, 2, 3);
        assertEquals("122 123", shown());

        // 形态个数: three odd digits.
        reset();
        resultRun(R.id.shape_Count, R.id.qi_num_ll, 3);
        assertEquals("111 135 999", shown());

        // 胆组: 大 and 小 checked, codes that touch exactly one of them.
        reset();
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

        // The press unticked both rows, so the first digit is chosen again.
        tick(R.id.code_total_group, R.id.kua_du_ll, 1);
        tick(R.id.code_total_group, R.id.kua_du1_ll, 1, 3);
        group.findViewById(R.id.add_tv).performClick();
        assertEquals("11 13", ((TextView) group.findViewById(R.id.two_code_group_Tv)).getText().toString());
        keep(R.id.code_total_group);
        confirm();
        assertEquals("111 112 123 135 321", shown());
    }

    @Test
    public void failRangeKeepsCodesMissingFromAllowedNumberOfFilters() {
        open();
        typeBase(BASE);
        keep(R.id.KuaDu_dv);
        keep(R.id.he_wei_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 3);
        confirm();
        assertEquals("111", shown());

        ListPopupWindow eleven = pick(R.id.eleven);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"), choices(eleven));
        eleven.performItemClick(1);
        ListPopupWindow twelve = pick(R.id.twelve);
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), choices(twelve));
        twelve.performItemClick(0);
        assertEquals("1", ((TextView) panel(R.id.twelve)).getText().toString());
        confirm();
        // In exactly one of the two filters.
        assertEquals("000 999", shown());

        pick(R.id.eleven).performItemClick(0);
        twelve = pick(R.id.twelve);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), choices(twelve));
        twelve.performItemClick(1);
        confirm();
        assertEquals("000 111 999", shown());
    }
}
