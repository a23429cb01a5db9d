/*
 * Robolectric tests that drive the combine menu and its screens only through their views, and
 * compare each result with an independent computation. expand and expected reimplement the combine
 * rule over the full number pool. Screen records the view ids each screen uses, so one flow,
 * runScreen, can exercise screens with EditText boxes and screens with WebView boxes alike. open
 * starts a screen with the intent the menu sends and records its controller, so @After can destroy
 * every screen, including reopened ones. Saves and restores are posted with delays, so each step
 * advances the main looper's clock with idle before it reads the views.
 */
package com.beldelin.combine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.main.AppMain;
import app.util.ListPicker;

import com.beldelin.parent.view.Kun_WebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The 大底拼接 menu and its six combine screens, driven through their views: boxes, pickers,
 * compute, copy/paste/clear/reset, and what is saved and restored. Results are checked against the
 * rule of the screens: a k-digit code of box b is placed at box b's positions of the N-digit
 * number, the free positions take every digit, and the numbers kept are those of the full pool
 * whose count of groups lacking them lies in [start, end] (end capped at the group count).
 */
@RunWith(RobolectricTestRunner.class)
public class CombineToolsTest {

    // Positions (0-based) that each box fixes, per screen, in box order.
    static final int[][] P2_P3 = {{0, 1}, {0, 2}, {1, 2}};
    /**
     * Each table lists the k-element subsets of the N positions in ascending order. Box counts are
     * therefore C(N, k): 6 here, and 10, 4, 10 and 5 in the tables that follow.
     */
    static final int[][] P2_P4 = {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3}};
    static final int[][] P2_P5 = {{0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 2}, {1, 3}, {1, 4}, {2, 3}, {2, 4}, {3, 4}};
    static final int[][] P3_P4 = {{0, 1, 2}, {0, 1, 3}, {0, 2, 3}, {1, 2, 3}};
    static final int[][] P3_P5 = {{0, 1, 2}, {0, 1, 3}, {0, 1, 4}, {0, 2, 3}, {0, 2, 4}, {0, 3, 4}, {1, 2, 3}, {1, 2, 4}, {1, 3, 4}, {2, 3, 4}};
    static final int[][] P4_P5 = {{0, 1, 2, 3}, {0, 1, 2, 4}, {0, 1, 3, 4}, {0, 2, 3, 4}, {1, 2, 3, 4}};

    /**
     * Holds every controller open has created, including reopened screens of the same class.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            // Runs each screen's pause, stop and destroy callbacks before the next test starts.
            c.pause().stop().destroy();
        }
    }

    // ---------- the rule, computed independently of the screens ----------

    /** Every N-digit number with the code's digits at the given positions. */
    static Set<String> expand(String code, int[] pos, int n) {
        // Builds each number by walking all N positions: a fixed position takes the next code
        // digit, and a free position takes the next digit of the zero-padded fill. For example,
        // code "12", positions {0, 2} and N 4 give 100 numbers; fill "07" gives "1027".
        Set<String> out = new HashSet<>();
        int free = n - pos.length;
        for (int f = 0; f < Math.pow(10, free); f++) {
            // Zero-padding gives every fill exactly `free` digits. When no position is free, the
            // loop runs once with an empty fill.
            String fill = String.format("%0" + free + "d", f);
            char[] num = new char[n];
            int k = 0;
            for (int i = 0, j = 0; i < n; i++) {
                // Positions must be ascending, because j only advances when the current position
                // matches pos[j].
                if (j < pos.length && pos[j] == i) {
                    num[i] = code.charAt(j++);
                } else {
                    num[i] = fill.charAt(k++);
                }
            }
            out.add(new String(num));
        }
        return out;
    }

    /** boxes[i] holds the codes of box i (empty array = empty box). */
    static String expected(String[][] boxes, int[][] positions, int n, int start, int end) {
        // Each group is the union of the expansions of every code in a box.
        List<Set<String>> groups = new ArrayList<>();
        for (int b = 0; b < boxes.length; b++) {
            Set<String> g = new HashSet<>();
            for (String code : boxes[b]) {
                g.addAll(expand(code, positions[b], n));
            }
            // Empty boxes are dropped, so they never count as a group that every number lacks.
            if (!g.isEmpty()) {
                groups.add(g);
            }
        }
        // Caps end at the group count. For example, a picked end of 10 with 2 filled boxes becomes
        // 2.
        end = Math.min(end, groups.size());
        List<String> kept = new ArrayList<>();
        // Scans the whole 10^N pool in ascending order and counts the groups each number is
        // missing from. start=end=0 keeps the intersection of all groups, and start=end=group
        // count keeps the numbers in no group. A start above end keeps nothing.
        for (int x = 0; x < Math.pow(10, n); x++) {
            String num = String.format("%0" + n + "d", x);
            int miss = 0;
            for (Set<String> g : groups) {
                if (!g.contains(num)) {
                    miss++;
                }
            }
            if (miss >= start && miss <= end) {
                kept.add(num);
            }
        }
        // The expected result text is the kept numbers in ascending order, joined by single
        // spaces.
        return String.join(" ", kept);
    }

    // ---------- driving the screens ----------

    private <T extends Activity> T open(Class<T> cls) {
        // Sends msg_Code 0, the same extra the menu puts on its intents.
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("msg_Code", 0)).setup();
        started.add(c);
        idle(1100); // the WebView screens restore their boxes one second after onCreate
        return c.get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The 200 ms of looper time let work posted by the click handler run before the caller
        // reads the views.
        idle(200);
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // WebView boxes expose their text through getContentText; every other view read here is a
        // TextView.
        return v instanceof Kun_WebView ? ((Kun_WebView) v).getContentText() : ((TextView) v).getText().toString();
    }

    /** Opens a picker by clicking its view, picks the item with that text, returns the choices offered. */
    private static List<String> pick(Activity a, int viewId, String value, java.util.function.Supplier<ListPicker> picker) {
        click(a, viewId);
        // The picker is read only after the click, so the popup's list shows what that click
        // loaded into it.
        android.widget.ListPopupWindow popup = picker.get().popup;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            items.add((String) popup.getListView().getAdapter().getItem(i));
        }
        assertTrue("no choice " + value + " in " + items, items.contains(value));
        // Picks by the item's index in the offered list and returns the whole list, so callers can
        // check which choices were offered.
        popup.performItemClick(items.indexOf(value));
        idle(50);
        return items;
    }

    private static void setClipboard(String s) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("codes", s));
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String count(String result) {
        // An empty result needs its own branch, because "".split(" ") gives one empty element. So
        // "" becomes "0注" and "123 456" becomes "2注".
        return (result.isEmpty() ? 0 : result.split(" ").length) + "注";
    }

    // ---------- the menu ----------

    @Test
    public void menuButtonsOpenTheirScreens() {
        BIg_Bottom_Combine_Menu_Activity menu = open(BIg_Bottom_Combine_Menu_Activity.class);
        assertEquals("大底拼接", menu.mTitle.getText().toString());
        int[] ids = {R.id.top2_big_undici, R.id.top2_big_dudi, R.id.top2_big_button, R.id.top3_big_dudi, R.id.top3_big_button, R.id.top4_big_button};
        Class<?>[] targets = {P2_Combine_P3_Activity.class, P2_Combine_P4_Activity.class, P2_Combine_P5_Activity.class,
                P3_Combine_P4_Activity.class, P3_Combine_P5_Activity.class, P4_Combine_P5_Activity.class};
        for (int i = 0; i < ids.length; i++) {
            // getNextStartedActivity takes each intent off the queue, so each pass of the loop
            // sees only the intent from its own button.
            menu.findViewById(ids[i]).performClick();
            Intent next = shadowOf(menu).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            assertEquals(0, next.getIntExtra("msg_Code", -1));
        }
        menu.mBack.performClick();
        assertTrue(menu.isFinishing());
    }

    // ---------- P2_Combine_P3 (2星拼接3星), EditText boxes ----------

    @Test
    public void p2CombineP3ComputesCopiesClearsPastesResetsAndRestores() {
        P2_Combine_P3_Activity a = open(P2_Combine_P3_Activity.class);
        assertEquals("2星拼接3星", a.mTitle.getText().toString());
        ((EditText) a.findViewById(R.id.edit_1)).setText("12,34");
        ((EditText) a.findViewById(R.id.edit_5)).setText("15 37");
        ((EditText) a.findViewById(R.id.edit_2)).setText("24,x9,456");
        // Box 3's "24,x9,456" counts only "24": "x9" is not all digits and "456" has the wrong
        // length.
        assertEquals("2注", text(a, R.id.q_text_1));
        assertEquals("1注", text(a, R.id.q_text_13));

        // start picker offers 0..3, the end picker start..3
        assertEquals(Arrays.asList("0", "1", "2", "3"), pick(a, R.id.start_drop_count, "1", () -> a.rangePicker));
        // Once start is 1, the end picker offers only start..3.
        assertEquals(Arrays.asList("1", "2", "3"), pick(a, R.id.end_drop_count, "2", () -> a.rangePicker));
        assertEquals("1", text(a, R.id.start_drop_count));
        assertEquals("2", text(a, R.id.end_drop_count));

        click(a, R.id.clear_button); // computes
        // The three boxes are edit_1, edit_5 and edit_2 in that order, fixing positions {0,1},
        // {0,2} and {1,2} of a 3-digit number, and the range is 1..2.
        String want = expected(new String[][]{{"12", "34"}, {"15", "37"}, {"24"}}, P2_P3, 3, 1, 2);
        assertEquals(want, text(a, R.id.result));
        assertEquals(count(want), text(a, R.id.single_note));

        click(a, R.id.confirm_button); // copies
        assertEquals(want, clipboard());

        click(a, R.id.edit_left_btn); // clears box 1
        assertEquals("", text(a, R.id.edit_1));
        assertEquals("0注", text(a, R.id.q_text_1));
        // Paste fills box 1 from the clipboard's primary clip.
        setClipboard("55,66");
        click(a, R.id.paste_button); // pastes into box 1
        assertEquals("55,66", text(a, R.id.edit_1));

        // saved on change and restored when the screen opens again
        P2_Combine_P3_Activity again = open(P2_Combine_P3_Activity.class);
        assertEquals("55,66", text(again, R.id.edit_1));
        assertEquals("15 37", text(again, R.id.edit_5));
        assertEquals(want, text(again, R.id.result));
        assertEquals(count(want), text(again, R.id.single_note));

        click(again, R.id.tuijian_button); // resets all
        for (int id : new int[]{R.id.edit_1, R.id.edit_5, R.id.edit_2, R.id.result}) {
            assertEquals("", text(again, id));
        }
        // Reset all also clears the result saved in AppMain.p3p5_2Start_Settings, so a later open
        // restores nothing.
        assertEquals("", AppMain.p3p5_2Start_Settings.p2CombineP3Result);
        assertEquals("", open(P2_Combine_P3_Activity.class).firstInput.getText().toString());
    }

    // ---------- one flow for the screens with numeric or WebView boxes ----------

    /** The views of one combine screen, by what their handlers do. */
    static final class Screen {
        Class<? extends Activity> cls;
        String title;
        /**
         * Arrays indexed by box number. inputs.length is the group count that runScreen uses to
         * check the picker's choices.
         */
        int[] inputs, counts, pastes, clears;
        int start, end, compute, copy, reset, count, result;
        int[][] positions;
        int digits;
        java.util.function.Function<Activity, ListPicker> picker;

        Screen(Class<? extends Activity> cls, String title, int[][] positions, int digits,
               java.util.function.Function<Activity, ListPicker> picker) {
            this.cls = cls;
            this.title = title;
            this.positions = positions;
            this.digits = digits;
            this.picker = picker;
        }

        /** The input of each box, its count, its paste and its clear button. */
        Screen boxes(int[] inputs, int[] counts, int[] pastes, int[] clears) {
            this.inputs = inputs;
            this.counts = counts;
            this.pastes = pastes;
            this.clears = clears;
            return this;
        }

        /** The range fields, the compute, copy and reset-all buttons, and the count and result views. */
        Screen controls(int start, int end, int compute, int copy, int reset, int count, int result) {
            this.start = start;
            this.end = end;
            this.compute = compute;
            this.copy = copy;
            this.reset = reset;
            this.count = count;
            this.result = result;
            return this;
        }
    }

    /** Types the text into box b, or pastes it there when the box is a WebView. */
    private static void fill(Activity a, Screen s, int b, String text) {
        // An EditText box takes typed text. A WebView box can only be filled through the clipboard
        // and its paste button.
        View box = a.findViewById(s.inputs[b]);
        if (box instanceof EditText) {
            ((EditText) box).setText(text);
        } else {
            setClipboard(text);
            click(a, s.pastes[b]);
        }
    }

    /**
     * Fills the given boxes (typed into EditTexts, pasted into WebViews), picks the range, computes
     * and checks the result against the rule, copies it, clears and pastes box 1, reopens (the
     * boxes and result come back), then resets all and reopens empty.
     */
    private void runScreen(Screen s, String[] boxTexts, String[][] boxCodes, String start, String end) {
        // Assumes boxTexts[0] is non-empty, because box 1 is used for the clear-and-paste round
        // trip.
        Activity a = open(s.cls);
        assertEquals(s.title, ((com.beldelin.parent.base.BaseActivity) a).mTitle.getText().toString());
        for (int b = 0; b < boxTexts.length; b++) {
            if (boxTexts[b].isEmpty()) {
                continue;
            }
            fill(a, s, b, boxTexts[b]);
            assertEquals(boxTexts[b], text(a, s.inputs[b]));
            // boxCodes[b] holds only the valid codes in that box's text, so its length is the
            // count the box must show.
            assertEquals(boxCodes[b].length + "注", text(a, s.counts[b]));
        }
        int g = s.inputs.length;
        List<String> all = new ArrayList<>();
        // Both pickers offer 0..g, where g is the number of boxes, even when fewer boxes are
        // filled.
        for (int i = 0; i <= g; i++) {
            all.add("" + i);
        }
        assertEquals(all, pick(a, s.start, start, () -> s.picker.apply(a)));
        // The end picker offers start..g. For example, start "1" with 6 boxes offers "1" to "6".
        assertEquals(all.subList(Integer.parseInt(start), g + 1), pick(a, s.end, end, () -> s.picker.apply(a)));
        assertEquals(start, text(a, s.start));
        assertEquals(end, text(a, s.end));

        click(a, s.compute);
        String want = expected(boxCodes, s.positions, s.digits, Integer.parseInt(start), Integer.parseInt(end));
        // Makes sure the chosen data yields at least one number, so the result comparison actually
        // checks something.
        assertFalse(want.isEmpty());
        assertEquals(want, text(a, s.result));
        assertEquals(count(want), text(a, s.count));

        click(a, s.copy);
        assertEquals(want, clipboard());

        // Clears box 1 and pastes its text back, so the reopen below expects every box as first
        // filled.
        click(a, s.clears[0]);
        assertEquals("", text(a, s.inputs[0]));
        assertEquals("0注", text(a, s.counts[0]));
        setClipboard(boxTexts[0]);
        click(a, s.pastes[0]);
        assertEquals(boxTexts[0], text(a, s.inputs[0]));

        // A second instance must restore every box and the last result.
        Activity again = open(s.cls);
        for (int b = 0; b < boxTexts.length; b++) {
            assertEquals(boxTexts[b], text(again, s.inputs[b]));
        }
        assertEquals(want, text(again, s.result));

        click(again, s.reset);
        idle(1100); // the WebView screens clear their boxes one second after the click
        for (int id : s.inputs) {
            assertEquals("", text(again, id));
        }
        Activity reopened = open(s.cls);
        for (int id : s.inputs) {
            assertEquals("", text(reopened, id));
        }
    }

    /**
     * Only the inputs list is cut to the box count, since its length sets the group count. The
     * other lists are indexed by box and never read past the boxes in use.
     */
    static Screen numeric(Class<? extends Activity> cls, String title, int boxes, int[][] positions, int digits,
                          java.util.function.Function<Activity, ListPicker> picker) {
        return new Screen(cls, title, positions, digits, picker).boxes(
                Arrays.copyOf(new int[]{R.id.bottom1_Et, R.id.bottom_Et, R.id.cmb_bottom3_Et, R.id.cmb_bottom4_Et, R.id.cmb_bottom5_Et,
                        R.id.cmb_bottom6_Et, R.id.cmb_bottom7_Et, R.id.cmb_bottom8_Et, R.id.cmb_bottom9_Et, R.id.cmb_bottom10_Et}, boxes),
                new int[]{R.id.zhu_su_Tv, R.id.cmb_zhu2_Tv, R.id.cmb_zhu3_Tv, R.id.cmb_zhu4_Tv, R.id.cmb_zhu5_Tv, R.id.cmb_zhu6_Tv,
                        R.id.cmb_zhu7_Tv, R.id.cmb_zhu8_Tv, R.id.cmb_zhu9_Tv, R.id.cmb_zhu10_Tv},
                new int[]{R.id.pase_Tv, R.id.cmb_pase2_Tv, R.id.pase2_Tv, R.id.cmb_pase4_Tv, R.id.cmb_pase5_Tv, R.id.cmb_pase6_Tv,
                        R.id.cmb_pase7_Tv, R.id.cmb_pase8_Tv, R.id.cmb_pase9_Tv, R.id.cmb_pase10_Tv},
                new int[]{R.id.clear_Tv, R.id.cmb_clear2_Tv, R.id.clear2_Tv, R.id.cmb_clear4_Tv, R.id.cmb_clear5_Tv, R.id.cmb_clear6_Tv,
                        R.id.cmb_clear7_Tv, R.id.cmb_clear8_Tv, R.id.cmb_clear9_Tv, R.id.cmb_clear10_Tv})
                .controls(R.id.eleven, R.id.twelve, R.id.cmb_calc_Btn, R.id.confirm_button, R.id.cmb_reset_all_Btn,
                        R.id.count_Tv, R.id.result_Et);
    }

    @Test
    public void p2CombineP4ComputesCopiesClearsPastesResetsAndRestores() {
        // The "ab" of box 4 is no code and is not counted.
        runScreen(numeric(P2_Combine_P4_Activity.class, "2星拼接4星", 6, P2_P4, 4, x -> ((P2_Combine_P4_Activity) x).optionPicker),
                new String[]{"12,34", "56 78", "", "90,ab"},
                new String[][]{{"12", "34"}, {"56", "78"}, {}, {"90"}, {}, {}}, "1", "2");
    }

    @Test
    public void p3CombineP4ComputesCopiesClearsPastesResetsAndRestores() {
        // Boxes 1 and 3 fix positions {0,1,2} and {0,2,3}; range 0..1 keeps every number in at
        // least one of the two groups.
        runScreen(numeric(P3_Combine_P4_Activity.class, "3星拼接4星", 4, P3_P4, 4, x -> ((P3_Combine_P4_Activity) x).picker),
                new String[]{"123,456", "", "789 012"},
                new String[][]{{"123", "456"}, {}, {"789", "012"}, {}}, "0", "1");
    }

    @Test
    public void p2CombineP5ComputesCopiesClearsPastesResetsAndRestores() {
        // Range 0..0 keeps the intersection. Box 1 fixes positions 0–1 to 12 or 34, and box 10
        // fixes 3–4 to 56 or 78, with position 2 free. That gives 2 × 10 × 2 = 40 numbers.
        runScreen(numeric(P2_Combine_P5_Activity.class, "2星拼接5星", 10, P2_P5, 5, x -> ((P2_Combine_P5_Activity) x).numberPicker),
                new String[]{"12,34", "", "", "", "", "", "", "", "", "56 78"},
                new String[][]{{"12", "34"}, {}, {}, {}, {}, {}, {}, {}, {}, {"56", "78"}}, "0", "0");
    }

    @Test
    public void p3CombineP5ComputesCopiesClearsPastesResetsAndRestores() {
        // The picker offers ends up to 10 for the ten boxes; the rule caps end 10 to the 2 filled
        // groups, so only numbers in neither group are kept.
        runScreen(p3p5(), new String[]{"123,456", "", "", "", "", "789 012"},
                new String[][]{{"123", "456"}, {}, {}, {}, {}, {"789", "012"}, {}, {}, {}, {}}, "2", "10");
    }

    @Test
    public void p4CombineP5ComputesCopiesClearsPastesResetsAndRestores() {
        // range 0..1 of two groups: the pool is split into chunks computed in parallel
        runScreen(p4p5(), new String[]{"1234,5678", "", "", "", "9012 3456"},
                new String[][]{{"1234", "5678"}, {}, {}, {}, {"9012", "3456"}}, "0", "1");
    }

    // ---------- the harmless mistakes the screens check for ----------

    @Test
    public void computeWithEmptyBoxesOrAnEmptyRangeOnlyToasts() {
        P2_Combine_P3_Activity a = open(P2_Combine_P3_Activity.class);
        // Reset all first, so compute sees empty boxes.
        a.findViewById(R.id.tuijian_button).performClick();
        click(a, R.id.clear_button);
        assertEquals("请填写大底!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.result));

        ((EditText) a.findViewById(R.id.edit_1)).setText("12,34");
        // Only one box is filled, so a start of 3 missing groups can never be met.
        pick(a, R.id.start_drop_count, "3", () -> a.rangePicker); // more missed groups than there are groups
        click(a, R.id.clear_button);
        assertEquals("请选择数据!", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.result));
        // The rejected compute must not leave the loading dialog showing.
        assertFalse(a.loadingDialog.isShowing());
    }

    // ---------- the shared rules: where each box puts its code, and the range ----------

    /** Fills box b with codes[b] + tail and computes with start = end = the number of boxes. */
    private String noGroupResult(Screen s, String[] codes, String tail) {
        // Uses start = end = box count. For example, with 5 filled boxes only numbers found in
        // none of the 5 groups are kept, so a code placed at the wrong positions changes the
        // result.
        Activity a = open(s.cls);
        for (int b = 0; b < codes.length; b++) {
            fill(a, s, b, codes[b] + tail);
        }
        String g = "" + codes.length;
        pick(a, s.start, g, () -> s.picker.apply(a));
        pick(a, s.end, g, () -> s.picker.apply(a));
        click(a, s.compute);
        String result = text(a, s.result);
        // Resets all and waits for the delayed clear, so the screen's saved boxes are empty for
        // any later open.
        a.findViewById(s.reset).performClick();
        idle(1100);
        return result;
    }

    /**
     * Turns a list of codes into boxes of exactly one code each, for expected.
     */
    private static String[][] each(String[] codes) {
        String[][] boxes = new String[codes.length][];
        for (int i = 0; i < codes.length; i++) {
            boxes[i] = new String[]{codes[i]};
        }
        return boxes;
    }

    @Test
    public void everyBoxPlacesItsCodeAtItsOwnPositions() {
        // start = end = group count keeps the pool numbers that are in no group, so every box's
        // placement shows in the result.
        String[] pairs = {"12", "34", "56", "78", "90", "21", "43", "65", "87", "09"};
        String[] triples = {"123", "456", "789", "012", "345", "678", "901", "234", "567", "890"};
        String[] quads = {"1234", "5678", "9012", "3456", "7890"};
        Screen p2p4 = numeric(P2_Combine_P4_Activity.class, "", 6, P2_P4, 4, x -> ((P2_Combine_P4_Activity) x).optionPicker);
        Screen p2p5 = numeric(P2_Combine_P5_Activity.class, "", 10, P2_P5, 5, x -> ((P2_Combine_P5_Activity) x).numberPicker);
        Screen p3p4 = numeric(P3_Combine_P4_Activity.class, "", 4, P3_P4, 4, x -> ((P3_Combine_P4_Activity) x).picker);
        // The 4-digit screens have six 2-digit boxes and four 3-digit boxes, so only that many
        // codes are used.
        String[] six = Arrays.copyOf(pairs, 6);
        String[] four = Arrays.copyOf(triples, 4);
        // "ab" is no code: the 2-digit screens once expanded it into numbers such as "ab00".
        assertEquals(expected(each(six), P2_P4, 4, 6, 6), noGroupResult(p2p4, six, ",ab"));
        assertEquals(expected(each(pairs), P2_P5, 5, 10, 10), noGroupResult(p2p5, pairs, ",ab"));
        // A trailing separator with nothing after it must add no code.
        assertEquals(expected(each(four), P3_P4, 4, 4, 4), noGroupResult(p3p4, four, ","));
        assertEquals(expected(each(triples), P3_P5, 5, 10, 10), noGroupResult(p3p5(), triples, ","));
        // P4_Combine_P5 kept the numbers that ARE in some group here (count > 1); it now keeps
        // those in none, like its siblings.
        assertEquals(expected(each(quads), P4_P5, 5, 5, 5), noGroupResult(p4p5(), quads, ","));
    }

    @Test
    public void boxesTakeALoneCodeAndOnlyCodesOfTheirLength() {
        Screen p2p4 = numeric(P2_Combine_P4_Activity.class, "", 6, P2_P4, 4, x -> ((P2_Combine_P4_Activity) x).optionPicker);
        String[] lonePair = {"12", "15 17"};
        // Box 1 holds a single code with no separator, and box 2 holds two codes separated by a
        // space; both must be read.
        assertEquals(expected(new String[][]{{"12"}, {"15", "17"}}, P2_P4, 4, 2, 2), noGroupResult(p2p4, lonePair, ""));
        // "abcd" in the second box of P4_Combine_P5 once became numbers such as "495051052".
        String[] quads = {"5678", "1234"};
        // A word of the code's length but not made of digits must be ignored.
        assertEquals(expected(each(quads), P4_P5, 5, 2, 2), noGroupResult(p4p5(), quads, " abcd"));
    }

    @Test
    public void rangeBranchesIntersectionNoGroupAndStartAboveEnd() {
        P2_Combine_P3_Activity a = open(P2_Combine_P3_Activity.class);
        String[][] boxes = {{"12", "34"}, {"13", "24"}, {"23", "44"}};
        ((EditText) a.findViewById(R.id.edit_1)).setText("12,34");
        ((EditText) a.findViewById(R.id.edit_5)).setText("13,24");
        ((EditText) a.findViewById(R.id.edit_2)).setText("23,44");
        // Three ranges cover the three branches: 0..0 keeps the intersection, 3..3 keeps numbers
        // in no group, and 2..3 keeps a band in between.
        for (String[] range : new String[][]{{"0", "0"}, {"3", "3"}, {"2", "3"}}) {
            pick(a, R.id.start_drop_count, range[0], () -> a.rangePicker);
            pick(a, R.id.end_drop_count, range[1], () -> a.rangePicker);
            click(a, R.id.clear_button);
            assertEquals(expected(boxes, P2_P3, 3, Integer.parseInt(range[0]), Integer.parseInt(range[1])), text(a, R.id.result));
        }
        assertEquals("123", expected(boxes, P2_P3, 3, 0, 0)); // 12x, 1x3 and x23 share only 123
        // an end picked below the start gives nothing
        pick(a, R.id.end_drop_count, "2", () -> a.rangePicker);
        pick(a, R.id.start_drop_count, "3", () -> a.rangePicker);
        click(a, R.id.clear_button);
        assertEquals("请选择数据!", ShadowToast.getTextOfLatestToast());
    }

    // ---------- the two result screens ----------

    @Test
    public void resultScreensOpenAndCopyTheirResult() {
        P2_Combine_P3_Result_Activity r3 = open(P2_Combine_P3_Result_Activity.class);
        assertEquals("拼接结果", r3.mTitle.getText().toString());
        // The result views are filled directly, because these tests only check that copying sends
        // their text to the clipboard.
        r3.resultView.setText("123 456");
        click(r3, R.id.confirm_button);
        assertEquals("123 456", clipboard());
        r3.mBack.performClick();
        assertTrue(r3.isFinishing());

        P2_Combine_P5_Result_Activity r5 = open(P2_Combine_P5_Result_Activity.class);
        assertEquals("拼接结果", r5.mTitle.getText().toString());
        assertNotNull(r5.findViewById(R.id.count_Tv));
        r5.resultText.setText("12345");
        click(r5, R.id.confirm_button);
        assertEquals("12345", clipboard());
    }

    private Screen p3p5() {
        // The box count views start with tv_result, and only the first clear view is listed,
        // because runScreen clears only box 1.
        return new Screen(P3_Combine_P5_Activity.class, "3星拼接5星", P3_P5, 5, x -> ((P3_Combine_P5_Activity) x).numberPicker).boxes(
                new int[]{R.id.et_group1, R.id.et_group2, R.id.et_group3, R.id.et_group4, R.id.et_group5,
                        R.id.et_group6, R.id.et_group7, R.id.et_group8, R.id.et_group9, R.id.et_group10},
                new int[]{R.id.tv_result, R.id.tv_count1, R.id.tv_count2, R.id.tv_count3, R.id.tv_count4,
                        R.id.tv_count5, R.id.tv_count6, R.id.tv_count7, R.id.tv_count8, R.id.tv_count9},
                new int[]{R.id.tv_rule1, R.id.tv_rule2, R.id.tv_rule3, R.id.tv_rule4, R.id.tv_rule5,
                        R.id.tv_rule6, R.id.tv_rule7, R.id.tv_rule8, R.id.tv_rule9, R.id.tv_rule10},
                new int[]{R.id.tv_clear_one})
                // by their handlers bt_reset copies and bt_copy resets all
                .controls(R.id.et_start, R.id.et_end, R.id.bt_combine, R.id.bt_reset, R.id.bt_copy, R.id.tv_note, R.id.easy_webview);
    }

    private Screen p4p5() {
        // Every box is a WebView, so fill pastes into it through the clipboard, and restores and
        // resets take the one-second delay the flow waits for.
        return new Screen(P4_Combine_P5_Activity.class, "4星拼接5星", P4_P5, 5, x -> ((P4_Combine_P5_Activity) x).numberPicker).boxes(
                new int[]{R.id.first_webview, R.id.second_webview, R.id.third_webview, R.id.fourth_webview, R.id.fifth_webview},
                new int[]{R.id.tv_ball_6, R.id.tv_ball_7, R.id.tv_ball_8, R.id.tv_ball_9, R.id.tv_ball_5},
                new int[]{R.id.paste_1_button, R.id.paste_2_button, R.id.paste_3_button, R.id.paste_4_button, R.id.paste_5_button},
                new int[]{R.id.tv_CLEAR1, R.id.tv_ball_1, R.id.tv_ball_2, R.id.tv_ball_3, R.id.tv_ball_4})
                .controls(R.id.start_textview, R.id.end_textview, R.id.bt_confirm, R.id.generate_button, R.id.reset_button,
                        R.id.status_text, R.id.result_webview);
    }
}
