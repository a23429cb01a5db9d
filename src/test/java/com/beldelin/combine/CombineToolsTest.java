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
    static final int[][] P2_P4 = {{0, 1}, {0, 2}, {0, 3}, {1, 2}, {1, 3}, {2, 3}};
    static final int[][] P2_P5 = {{0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 2}, {1, 3}, {1, 4}, {2, 3}, {2, 4}, {3, 4}};
    static final int[][] P3_P4 = {{0, 1, 2}, {0, 1, 3}, {0, 2, 3}, {1, 2, 3}};
    static final int[][] P3_P5 = {{0, 1, 2}, {0, 1, 3}, {0, 1, 4}, {0, 2, 3}, {0, 2, 4}, {0, 3, 4}, {1, 2, 3}, {1, 2, 4}, {1, 3, 4}, {2, 3, 4}};
    static final int[][] P4_P5 = {{0, 1, 2, 3}, {0, 1, 2, 4}, {0, 1, 3, 4}, {0, 2, 3, 4}, {1, 2, 3, 4}};

    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    // ---------- the rule, computed independently of the screens ----------

    /** Every N-digit number with the code's digits at the given positions. */
    static Set<String> expand(String code, int[] pos, int n) {
        Set<String> out = new HashSet<>();
        int free = n - pos.length;
        for (int f = 0; f < Math.pow(10, free); f++) {
            String fill = String.format("%0" + free + "d", f);
            char[] num = new char[n];
            int k = 0;
            for (int i = 0, j = 0; i < n; i++) {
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
        List<Set<String>> groups = new ArrayList<>();
        for (int b = 0; b < boxes.length; b++) {
            Set<String> g = new HashSet<>();
            for (String code : boxes[b]) {
                g.addAll(expand(code, positions[b], n));
            }
            if (!g.isEmpty()) {
                groups.add(g);
            }
        }
        end = Math.min(end, groups.size());
        List<String> kept = new ArrayList<>();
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
        return String.join(" ", kept);
    }

    // ---------- driving the screens ----------

    private <T extends Activity> T open(Class<T> cls) {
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
        idle(200);
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v instanceof Kun_WebView ? ((Kun_WebView) v).getContentText() : ((TextView) v).getText().toString();
    }

    /** Opens a picker by clicking its view, picks the item with that text, returns the choices offered. */
    private static List<String> pick(Activity a, int viewId, String value, java.util.function.Supplier<ListPicker> picker) {
        click(a, viewId);
        android.widget.ListPopupWindow popup = picker.get().popup;
        List<String> items = new ArrayList<>();
        for (int i = 0; i < popup.getListView().getAdapter().getCount(); i++) {
            items.add((String) popup.getListView().getAdapter().getItem(i));
        }
        assertTrue("no choice " + value + " in " + items, items.contains(value));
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
        assertEquals("2注", text(a, R.id.q_text_1));
        assertEquals("1注", text(a, R.id.q_text_13));

        // start picker offers 0..3, the end picker start..3
        assertEquals(Arrays.asList("0", "1", "2", "3"), pick(a, R.id.start_drop_count, "1", () -> a.rangePicker));
        assertEquals(Arrays.asList("1", "2", "3"), pick(a, R.id.end_drop_count, "2", () -> a.rangePicker));
        assertEquals("1", text(a, R.id.start_drop_count));
        assertEquals("2", text(a, R.id.end_drop_count));

        click(a, R.id.clear_button); // computes
        String want = expected(new String[][]{{"12", "34"}, {"15", "37"}, {"24"}}, P2_P3, 3, 1, 2);
        assertEquals(want, text(a, R.id.result));
        assertEquals(count(want), text(a, R.id.single_note));

        click(a, R.id.confirm_button); // copies
        assertEquals(want, clipboard());

        click(a, R.id.edit_left_btn); // clears box 1
        assertEquals("", text(a, R.id.edit_1));
        assertEquals("0注", text(a, R.id.q_text_1));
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
        assertEquals("", AppMain.p3p5_2Start_Settings.p2CombineP3Result);
        assertEquals("", open(P2_Combine_P3_Activity.class).firstInput.getText().toString());
    }
}
