/*
 * Tests the P3/P5 tools menu and the two-digit filter tool it opens, using screen helpers from
 * FilterToolTestSupport. The menu test checks where each row routes and that returning to the menu
 * empties the tools' custom code lists. The filter tests work through the base-code tab, the
 * condition panels in kill and keep mode, and the result tab's copy, halve, invert and restore
 * actions. The last test saves a new condition choice on the settings screen and feeds it back to
 * the conditions tab. State is shared through static AppMain.loginSettings fields and the
 * START2_SETTINGS and LOGIN_SETTINGS preference files, so the order of steps inside each test
 * matters.
 */
package com.beldelin.cainiuniu.host.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.AppMain;
import app.model.SettingsStore;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.FilterToolTestSupport;
import com.beldelin.cainiuniu.host.fivestart.P5_Tools_Activity;
import com.beldelin.cainiuniu.host.fourstart.P4_Tools_Activity;
import com.beldelin.cainiuniu.host.therestart.P3_Tools_Activity;
import com.beldelin.combine.BIg_Bottom_Combine_Menu_Activity;
import com.beldelin.combine.BIg_Bottom_Decomposed_Menu_Activity;
import com.beldelin.combine.BIg_Bottom_Intersection_Menu_Activity;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P3/P5 tools menu, the 2-digit filter tool (base codes, conditions, result) and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class P3P5ToolsTest extends FilterToolTestSupport<P2_Tools_Activity> {

    public P3P5ToolsTest() {
        // The support class gets the tool activity, three fragment tag names and two numbers. The
        // lambda gives SettingsStore.codeMapX a new empty HashMap each time it runs, so codes left
        // in that static map are not reused.
        super(P2_Tools_Activity.class, "BigBottomSettingP3P5Fragment", "FilterIndicatorsFragment",
                "FilterResultP3P5Fragment", 200, 300,
                () -> SettingsStore.codeMapX = new HashMap<>());
    }

    @Test
    public void menuShowsItsTitleAndEachRowOpensItsTool() {
        // The menu is started with 200 under "msg_code", yet each tool it opens gets 10001 under
        // "msg_Code", a key that differs in case.
        P3P5_Tools_Activity menu = start(P3P5_Tools_Activity.class, "msg_code", 200).get();
        assertEquals("P3/P5 缩水工具", menu.mTitle.getText().toString());
        Object[][] rows = {
                {R.id.p2_ll, P2_Tools_Activity.class}, {R.id.p3_ll, P3_Tools_Activity.class},
                {R.id.p4_ll, P4_Tools_Activity.class}, {R.id.p5_ll, P5_Tools_Activity.class},
                {R.id.gold_ll, Gold_Divider_Tools_Activity.class},
                {R.id.pin_ll, BIg_Bottom_Combine_Menu_Activity.class},
                {R.id.decompose_ll, BIg_Bottom_Intersection_Menu_Activity.class},
                {R.id.fenjie_ll, BIg_Bottom_Decomposed_Menu_Activity.class}};
        for (Object[] row : rows) {
            menu.findViewById((Integer) row[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            assertEquals(10001, next.getIntExtra("msg_Code", 0));
        }
        // Coming back to the menu empties the custom code lists of the tools.
        AppMain.loginSettings.codeListW.add("12");
        // The menu's controller is the first in started; pausing and resuming it runs the menu's
        // resume step, which is where the list is emptied.
        started.get(0).pause().resume();
        assertTrue(AppMain.loginSettings.codeListW.isEmpty());
    }

    @Test
    public void baseCodeTabTakesTypedOrPastedCodesAndEmptyTextRestoresAllCodes() {
        open();
        assertEquals("P3/P5二星缩水工具", activity.mTitle.getText().toString());
        ((RadioButton) activity.findViewById(R.id.tabs_radio_setting)).setChecked(true);
        idle(50);
        assertTrue(base().isShown());
        // Before any input the base holds all 100 two-digit codes, 00 to 99.
        assertEquals("直选100注", text(base(), R.id.zhu_Tv));

        TextView box = base().findViewById(R.id.bottom1_Et);
        // Only two-digit tokens count and duplicates are dropped in first-seen order. 12 and 34
        // are kept, while the second 12, the single digit 5 and ab are ignored.
        box.setText("12 34 12 5 ab");
        assertEquals("2注", text(base(), R.id.custom_Tv));
        assertEquals(List.of("12", "34"), AppMain.loginSettings.twoDigitCodesU);
        // Commas and spaces both separate codes, and 9 is dropped for having one digit.
        box.setText("07, 08,9");
        assertEquals(List.of("07", "08"), AppMain.loginSettings.twoDigitCodesU);
        // Each new text replaces the list rather than adding to it.
        box.setText("55");
        assertEquals(List.of("55"), AppMain.loginSettings.twoDigitCodesU);

        // pasteBase goes through the clipboard and the paste button; the box shows the pasted text
        // unchanged and a toast confirms it.
        pasteBase("01,02,03");
        assertEquals("01,02,03", box.getText().toString());
        assertEquals("3注", text(base(), R.id.custom_Tv));
        assertEquals("已粘贴", ShadowToast.getTextOfLatestToast());

        // Clearing sets the custom count to 0 and puts all 100 codes back, the same state as an
        // empty box.
        base().findViewById(R.id.clear_Tv).performClick();
        assertEquals("0注", text(base(), R.id.custom_Tv));
        assertEquals("直选100注", text(base(), R.id.zhu_Tv));
        assertEquals(100, AppMain.loginSettings.twoDigitCodesU.size());

        // Text with no valid code falls back to all codes, as an empty box does.
        box.setText("ab cd 123");
        // 123 is rejected for having three digits, so no token survives.
        assertEquals("0注", text(base(), R.id.custom_Tv));
        assertEquals("直选100注", text(base(), R.id.zhu_Tv));
        assertEquals(100, AppMain.loginSettings.twoDigitCodesU.size());
    }

    @Test
    public void conditionsTabPanelsKeepKillTickAllClearResetAndConfirm() {
        open();
        // Before any settings are saved, only the default panels are visible.
        for (int id : DEFAULT_PANELS) assertEquals(View.VISIBLE, panel(id).getVisibility());
        for (int id : OTHER_PANELS) assertEquals(View.GONE, panel(id).getVisibility());
        assertEquals("跨度", text(panel(R.id.KuaDu_dv), R.id.left_title));
        assertEquals("和尾", text(panel(R.id.he_wei_dv), R.id.left_title));
        assertEquals("定位", text(panel(R.id.position), R.id.left_title));

        // all1 and clear1 tick and untick all ten boxes of one panel.
        panel(R.id.KuaDu_dv).findViewById(R.id.all1_tv).performClick();
        for (int i = 0; i < 10; i++) assertTrue(box(R.id.KuaDu_dv, R.id.kua_du_ll, i).isChecked());
        panel(R.id.KuaDu_dv).findViewById(R.id.clear1_tv).performClick();
        for (int i = 0; i < 10; i++) assertFalse(box(R.id.KuaDu_dv, R.id.kua_du_ll, i).isChecked());

        tick(R.id.he_wei_dv, R.id.kua_du_ll, 3);
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        // Reset unticks boxes in every panel, not only the last one touched.
        reset();
        assertFalse(box(R.id.he_wei_dv, R.id.kua_du_ll, 3).isChecked());
        assertFalse(box(R.id.danma_dv, R.id.dan_ma_ll, 3).isChecked());

        // Kill mode (the default) drops the matches: span 0 leaves the 90 codes with two digits apart.
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        confirm();
        // Confirm also switches to the result tab.
        assertTrue(((RadioButton) activity.findViewById(R.id.mainTabs_radio_square)).isChecked());
        assertTrue(result().isShown());
        assertEquals("90注", count());
        // The span panel's mode is kept in p3p5KuaDu: false after a kill, true after a keep.
        assertFalse(AppMain.loginSettings.p3p5KuaDu);

        // Keep mode keeps them.
        keep(R.id.KuaDu_dv);
        confirm();
        // Keep mode on the same ticked span gives exactly those ten codes, in ascending order.
        assertEquals("00 11 22 33 44 55 66 77 88 99", shown());
        assertEquals("10注", count());
        assertTrue(AppMain.loginSettings.p3p5KuaDu);

        // Back on the result tab returns to the conditions tab first.
        activity.mBack.performClick();
        idle(50);
        assertTrue(conditions().isShown());
    }

    @Test
    public void resultTabSavesCopiesInvertsAndGroupsTheCodes() {
        open();
        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 1);
        confirm();
        // Span 1 keeps codes whose digits differ by one. That is nine neighbouring pairs, each in
        // both orders, so 18.
        assertEquals("01 10 12 21 23 32 34 43 45 54 56 65 67 76 78 87 89 98", shown());
        assertEquals("18注", count());
        // Confirm saves the shown text and the count label in START2_SETTINGS, which the restore
        // below reads.
        assertEquals(shown(), prefs().getString("start2result", null));
        assertEquals("18注", prefs().getString("start2resultcont", null));

        // On the result tab confirm_button copies the shown codes to the clipboard.
        result().findViewById(R.id.confirm_button).performClick();
        assertEquals(shown(), copied());

        result().findViewById(R.id.reset_button).performClick();
        // Reset keeps one code of each reversed pair, the one whose first digit is smaller,
        // halving 18 to 9. The shown text keeps a trailing space.
        assertEquals("01 12 23 34 45 56 67 78 89 ", shown());
        assertEquals("9注", count());

        result().findViewById(R.id.back_button).performClick();
        // back_button shows the codes not shown before, 100 − 9 = 91, so 01 and 12 are gone and
        // 00, 02, 03 lead. The new count is saved as well.
        assertEquals("91注", count());
        assertFalse(shown().contains("12"));
        assertTrue(shown().startsWith("00 02 03"));
        assertEquals("91注", prefs().getString("start2resultcont", null));

        // A new screen shows the saved result again.
        destroyScreens();
        // The old controllers are dropped from started, so it holds only those of the screen
        // opened next.
        started.clear();
        open();
        // The looper is advanced 200 ms before the restored result is read.
        idle(200);
        assertEquals("91注", count());
        assertTrue(shown().startsWith("00 02 03"));
    }

    @Test
    public void confirmWithNothingChosenShowsAllCodes() {
        open();
        confirm();
        // With nothing ticked, confirm keeps every code and isAllReady reports true.
        assertEquals("100注", count());
        assertTrue(shown().startsWith("00 01 02"));
        assertTrue(AppMain.loginSettings.isAllReady());
    }

    @Test
    public void settingsScreenSavesTheCheckedConditionsThatTheConditionsTabShows() {
        open();
        Intent intent = openSettings();
        assertEquals(Setting_Activity.class.getName(), intent.getComponent().getClassName());

        Setting_Activity settings = launch(Setting_Activity.class, intent).get();
        assertEquals("二星过滤指标设置", settings.mTitle.getText().toString());
        RecyclerView list = settings.findViewById(R.id.recyclerview);
        // Laying the list out 4000 pixels tall binds all 13 rows; a row outside the laid-out area
        // has no view holder.
        layout(list, 4000);
        assertEquals(13, list.getAdapter().getItemCount());
        // The conditions tab saved its five defaults; the settings rows start from them.
        assertEquals("胆码", rowTitle(list, 0));
        assertTrue(rowBox(list, 0).isChecked());
        // Row 3 starts unchecked because it is not among those defaults.
        assertFalse(rowBox(list, 3).isChecked());

        // Nothing checked: nothing saved.
        for (int i = 0; i < 13; i++) rowBox(list, i).setChecked(false);
        // With every row unchecked, saving is refused with a toast and the screen stays open.
        settings.iv_Btn_right.performClick();
        assertEquals("最少选一个!", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        rowBox(list, 3).setChecked(true);   // 两码差
        rowBox(list, 12).setChecked(true);  // 胆组
        // Moving a row swaps it with its neighbour.
        rowView(list, 3, R.id.up_iv).performClick();
        idle(50);
        layout(list, 4000);
        // Clicking up_iv on row 3 swaps it with row 2, so 两码差 and 和尾 trade places.
        assertEquals("两码差", rowTitle(list, 2));
        assertEquals("和尾", rowTitle(list, 3));

        settings.iv_Btn_right.performClick();
        // Saving finishes with RESULT_OK and stores the checked titles under p3p5_2start_setting;
        // 跨度 was unchecked above, so it is absent.
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_SETTINGS", Context.MODE_PRIVATE)
                .getString("p3p5_2start_setting", "");
        assertTrue(saved.contains("两码差") && saved.contains("胆组") && !saved.contains("跨度"));

        // Hands the settings result back to the tool screen, which rebuilds its conditions tab
        // from the saved list.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent());
        idle(50);
        assertTrue(conditions().isShown());
        // Only the two chosen panels now show, and all five defaults are hidden.
        assertEquals(View.VISIBLE, panel(R.id.code_distance_dv).getVisibility());
        assertEquals(View.VISIBLE, panel(R.id.dan_group).getVisibility());
        for (int id : new int[]{R.id.danma_dv, R.id.KuaDu_dv, R.id.he_wei_dv, R.id.special_sign, R.id.position}) {
            assertEquals(View.GONE, panel(id).getVisibility());
        }
    }

    private static String rowTitle(RecyclerView list, int position) {
        // The holder is null for a row that is not laid out, so the assertion fails with a clear
        // message instead of a NullPointerException.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return ((TextView) holder.itemView.findViewById(R.id.title_tv)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        // This is the same preferences file the gold divider test reads; the result text and count
        // keys live there.
        return RuntimeEnvironment.getApplication().getSharedPreferences("START2_SETTINGS", Context.MODE_PRIVATE);
    }
}
