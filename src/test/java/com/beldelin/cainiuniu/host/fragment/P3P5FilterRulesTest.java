/*
 * Checks the two-digit tool's condition panels and its fail range through P2_Tools_Activity; with
 * no base typed, the filters run over all 100 codes from 00 to 99. The @Before method opens the
 * screen before each test. Within a test, each case ticks panels and picks keep or kill, and then
 * run() confirms, reads the codes, checks the 注 count against their number and resets the panels
 * for the next case. SettingsStore.codeMapX is static, and the constructor's lambda swaps in an
 * empty map.
 */
package com.beldelin.cainiuniu.host.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import app.model.SettingsStore;

import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.host.FilterToolTestSupport;
import com.beldelin.cainiuniu.host.ui.P2_Tools_Activity;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules of the 2-digit filter's condition panels and the fail range, through the tool screen. */
@RunWith(RobolectricTestRunner.class)
public class P3P5FilterRulesTest extends FilterToolTestSupport<P2_Tools_Activity> {

    public P3P5FilterRulesTest() {
        super(P2_Tools_Activity.class, "BigBottomSettingP3P5Fragment", "FilterIndicatorsFragment",
                "FilterResultP3P5Fragment", 200, 300, () -> SettingsStore.codeMapX = new HashMap<>());
    }

    @Before
    public void openTool() {
        open();
    }

    /** Confirms, returns the shown codes, then resets the panels for the next case. */
    private String run() {
        confirm();
        String codes = shown();
        assertEquals(size(codes) + "注", count());
        // Because of the reset here, every case starts from clear panels, which is why the cases
        // below pick keep or kill again each time.
        reset();
        return codes;
    }

    private static int size(String codes) {
        // The empty check comes first because "".split(" ") gives one empty string, so an empty
        // result would otherwise count as 1.
        return codes.trim().isEmpty() ? 0 : codes.trim().split(" ").length;
    }

    @Test
    public void danmaKeepsCodesWithTheChosenNumberOfBankerDigits() {
        // No count chosen means 1 or 2 hits; 33 counts once while 计重 is off.
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        assertEquals("03 13 23 30 31 32 33 34 35 36 37 38 39 43 53 63 73 83 93", run());

        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        // Box 0 of zhongchu_ll asks for no hit at all, which leaves the 9 times 9 = 81 codes
        // without a 3.
        tick(R.id.danma_dv, R.id.zhongchu_ll, 0);
        assertEquals(81, size(run()));

        // Each row is one more condition; the rows are intersected.
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        // The rows are intersected: a 3 from the first row and a 4 from dan_ma2_ll leave only 34
        // and 43.
        tick(R.id.danma_dv, R.id.dan_ma2_ll, 4);
        assertEquals("34 43", run());

        // With 计重 on, 33 has two hits.
        check(R.id.danma_dv, R.id.ji_cong_cb);
        tick(R.id.danma_dv, R.id.dan_ma_ll, 3);
        tick(R.id.danma_dv, R.id.zhongchu_ll, 2);
        assertEquals("33", run());
    }

    @Test
    public void digitPanelsMatchSumTailDifferenceAndSumOnTheWorkingCodes() {
        keep(R.id.he_wei_dv);
        // A sum ending in 0 means a sum of 0 or 10, which gives one code for each tens digit, ten
        // in all.
        tick(R.id.he_wei_dv, R.id.kua_du_ll, 0);
        assertEquals("00 19 28 37 46 55 64 73 82 91", run());

        keep(R.id.code_total_dv);
        // Sums of 5 or 15 again give one code for each tens digit.
        tick(R.id.code_total_dv, R.id.kua_du_ll, 5);
        assertEquals("05 14 23 32 41 50 69 78 87 96", run());

        keep(R.id.code_distance_dv);
        // A difference of 9 needs both 0 and 9, so only 09 and 90 qualify.
        tick(R.id.code_distance_dv, R.id.kua_du_ll, 9);
        assertEquals("09 90", run());

        keep(R.id.code_total_value_dv);
        tick(R.id.code_total_value_dv, R.id.kua_du_ll, 0);
        // Box 0 of kua_du_ll is the sum 0 and box 8 of kua_du2_ll is the sum 18; only 00 and 99
        // reach them.
        tick(R.id.code_total_value_dv, R.id.kua_du2_ll, 8);
        assertEquals("00 99", run());

        // The filters run over the base codes of the first tab.
        typeBase("11 12 55 56");
        // From the typed base 11 12 55 56, span 0 keeps the doubles 11 and 55.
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
        // The earlier 1 is still ticked, so first digits 1 and 2 with second digit 1 give 1-1 and
        // 2-1. They are written smaller digit first, as 11 and 12.
        tick(R.id.code_total_group, R.id.kua_du_ll, 2);
        tick(R.id.code_total_group, R.id.kua_du1_ll, 1);
        group.findViewById(R.id.add_tv).performClick();
        assertEquals("11 12", text(group, R.id.two_code_group_Tv));
        // Pair 12 matches both orders, 12 and 21, while 11 matches only 11.
        keep(R.id.code_total_group);
        assertEquals("11 12 21", run());

        keep(R.id.shape_View);
        // Both digits from 5 to 9 gives 5 times 5 = 25 codes, starting at 55.
        check(R.id.shape_View, R.id.all_big_cb);
        String big = run();
        assertEquals(25, size(big));
        assertTrue(big.startsWith("55 56 57 58 59 65"));

        keep(R.id.special_sign);
        // Neighbouring digits, with 0 and 9 counted as neighbours, give 20 codes, 09 and 90 among
        // them.
        check(R.id.special_sign, R.id.union_cb);
        assertEquals("01 09 10 12 21 23 32 34 43 45 54 56 65 67 76 78 87 89 90 98", run());

        kill(R.id.special_sign);
        // Kill mode drops the ten doubles 00 to 99, which leaves 90 codes starting at 01.
        check(R.id.special_sign, R.id.paris_cb);
        String killed = run();
        assertEquals(90, size(killed));
        assertTrue(!killed.contains("33") && killed.startsWith("01 02"));
    }

    @Test
    public void panelsThatBuildTheirCodesThemselves() {
        keep(R.id.re_test);
        // The rows here are tens (kua_du_ll) and units (kua_du1_ll). Tens 1 or 2 with units 3 give
        // 13 and 23, and the kill run removes exactly those two, leaving 98.
        tick(R.id.re_test, R.id.kua_du_ll, 1, 2);
        tick(R.id.re_test, R.id.kua_du1_ll, 3);
        assertEquals("13 23", run());
        tick(R.id.re_test, R.id.kua_du_ll, 1, 2);
        kill(R.id.re_test);
        tick(R.id.re_test, R.id.kua_du1_ll, 3);
        assertEquals(98, size(run()));

        // 定位 keep: tens digit from row 1 and units digit from row 2; kill: neither digit there.
        keep(R.id.position);
        tick(R.id.position, R.id.kua_du_ll, 1);
        tick(R.id.position, R.id.kua_du1_ll, 2);
        assertEquals("12", run());
        kill(R.id.position);
        tick(R.id.position, R.id.kua_du_ll, 1);
        tick(R.id.position, R.id.kua_du1_ll, 2);
        // Kill keeps codes whose tens is not 1 and whose units is not 2. That is 9 times 9 = 81,
        // so 02, 12 and 13 are all gone.
        String killed = run();
        assertEquals(81, size(killed));
        assertTrue(!killed.contains("12") && !killed.contains("13 ") && killed.startsWith("00 01 03"));

        // 形态个数: both digits in 0路 {0,3,6,9}.
        tick(R.id.shape_Count, R.id.zhongchu0_ll, 2);
        // Four choices in each place give 4 times 4 = 16 codes.
        assertEquals(16, size(run()));

        // 胆组: codes touching both checked groups 大 and 小.
        tick(R.id.dan_group, R.id.kua_du_ll, 0, 1);
        // The label lists the checked groups as 56789 for 大 and 01234 for 小. Box 2 asks for both
        // groups to be touched: one digit from each in either order gives 5 times 5 times 2 = 50
        // codes, and a double such as 55 fails.
        tick(R.id.dan_group, R.id.kua_du1_ll, 2);
        idle(50);
        assertEquals("56789 01234 ", text(panel(R.id.dan_group), R.id.two_code_group_Tv));
        String both = run();
        assertEquals(50, size(both));
        assertTrue(both.startsWith("05 06 07 08 09 15") && !both.contains("55"));
    }

    @Test
    public void positionRowThatMatchesNoCodeKeepsNothing() {
        // No typed code has tens digit 3, so the keep run is empty and the count is 0注.
        typeBase("11 12 55 56");
        keep(R.id.position);
        tick(R.id.position, R.id.kua_du_ll, 3);
        tick(R.id.position, R.id.kua_du1_ll, 2);
        assertEquals("", run());

        // 隐码 with every tens digit ticked leaves no code.
        kill(R.id.position);
        tick(R.id.position, R.id.kua_du_ll, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
        assertEquals("", run());
    }

    @Test
    public void failRangeKeepsCodesThatFailBetweenStartAndEndConditions() {
        // Two disjoint conditions: span 0 (10 codes) and 连号 (20 codes).
        String allowedFails = pickAndRun(null, null);
        assertEquals("", allowedFails);

        ListPopupWindow ends = pick(R.id.twelve);
        assertEquals(List.of("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"), choices(ends));
        // End position 1 is the value 1, so one failure is allowed: the 10 span-0 codes plus the
        // 20 连号 codes, 30 in all.
        ends.performItemClick(1);
        assertEquals(30, size(pickAndRun(null, null)));

        // Start 2 with end 2 keeps the codes that fail both: 100 minus 10 minus 20 leaves 70.
        assertEquals(70, size(pickAndRun(2, 0)));
        // The end is clamped to the number of conditions; a start above it keeps nothing.
        assertEquals(100, size(pickAndRun(1, 8)));
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), choices(pick(R.id.twelve)));
        // A start of 3 is above the two conditions, so no code can fail that many.
        assertEquals("", pickAndRun(3, 0));
    }

    /** Chooses start (by value) and end (by position) when given, sets the two conditions and runs. */
    private String pickAndRun(Integer start, Integer endPosition) {
        if (start != null) {
            // The start list begins at 0, so the position picked equals the value, and the label
            // check confirms it.
            pick(R.id.eleven).performItemClick(start);
            assertEquals(String.valueOf(start), ((TextView) panel(R.id.eleven)).getText().toString());
        }
        if (endPosition != null) {
            // The end list shifts with the chosen start, which is why the end is given by
            // position.
            pick(R.id.twelve).performItemClick(endPosition);
        }
        keep(R.id.KuaDu_dv);
        tick(R.id.KuaDu_dv, R.id.kua_du_ll, 0);
        keep(R.id.special_sign);
        check(R.id.special_sign, R.id.union_cb);
        return run();
    }
}
