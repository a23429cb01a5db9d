/*
 * Provides shared Robolectric helpers for the combine screens and drives the 大底交集 menu, its four
 * intersection screens and the P2 result screen. The helpers put codes on the clipboard and click
 * a paste control, advance the main looper so posted work and the one-second restore run, pick
 * range values through a ListPicker, and read values kept under the START2_SETTINGS preferences.
 * Each screen test pastes several groups, chooses how many groups a code may be missing from,
 * computes and copies. It then opens a second screen that must restore what the first saved, so
 * the steps must run in order.
 */
package com.beldelin.combine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.main.AppMain;
import app.util.ListPicker;

import com.beldelin.cainiuniu.host.ui.P3P5_Tools_Activity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 大底交集 menu and its four screens. */
@RunWith(RobolectricTestRunner.class)
public class IntersectionToolsTest {

    /**
     * The screens and the test reach the clipboard and preferences through this application, so
     * they see the same values.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Replaces the primary clip with one plain-text item, which the screens' paste controls then
     * read.
     */
    static void clip(String text) {
        ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    static String clip() {
        // Reads the first item of the current primary clip: what a screen's copy button placed
        // there, or what clip(text) set last.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock by ms and runs each task due within that time;
        // idleFor(0) runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String saved(String key) {
        // Returns null for a key never written, so assertEquals("", saved(k)) shows that a clear
        // wrote an empty string.
        return app().getSharedPreferences("START2_SETTINGS", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Opens the screen as its menu does and lets the 1 s restore run. */
    static <T extends Activity> T open(Class<T> screen, String code) {
        // The code goes in as a String under "msg_Code", unlike the int under "msg_code" that
        // fromToolsMenu sends to the tools menu.
        T a = Robolectric.buildActivity(screen, new Intent(app(), screen).putExtra("msg_Code", code)).setup().get();
        idleFor(1000);
        return a;
    }

    static String text(Activity a, int id) {
        // The view under id must be a TextView, or the cast throws ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void pasteInto(Activity a, int pasteId, String codes) {
        // The clip is set before the click because the paste control takes whatever the clipboard
        // holds when it is clicked.
        clip(codes);
        a.findViewById(pasteId).performClick();
    }

    /** Opens the P3/P5 tools menu as the home tab's p3p5_ll does, clicks one of its rows and returns what it starts. */
    public static Intent fromToolsMenu(int rowId) {
        Intent intent = new Intent(app(), P3P5_Tools_Activity.class).putExtra("msg_code", 10001);
        P3P5_Tools_Activity tools = Robolectric.buildActivity(P3P5_Tools_Activity.class, intent).setup().get();
        tools.findViewById(rowId).performClick();
        // getNextStartedActivity removes and returns the intent the row's click started, or null
        // if the click started nothing.
        return shadowOf(tools).getNextStartedActivity();
    }

    /** Picks the item at index from the list the picker shows. */
    static void choose(ListPicker picker, int index) {
        // performItemClick acts as a tap on the row at index; idleFor(0) then lets the choice
        // reach the field before the caller reads it.
        picker.popup.performItemClick(index);
        idleFor(0);
    }

    /** Opens the start and the end field in turn and picks the item at each index (the picker is made on the first click). */
    static void range(View startField, View endField, Supplier<ListPicker> picker, int start, int end) {
        startField.performClick();
        // The Supplier reads the picker field only after the click that made it. The end index
        // counts from the first item of the end list, which is the chosen start. For example,
        // start 3 and end 0 give 3..3, and start 1 and end 1 give 1..2.
        choose(picker.get(), start);
        endField.performClick();
        choose(picker.get(), end);
    }

    /** Presses the screen's compute button and lets its result show. */
    static void compute(View button) {
        button.performClick();
        idleFor(0);
    }

    @Test
    public void menu_eachButtonOpensItsScreenWithItsCode() {
        // decompose_ll leads to the intersection menu, not to the decompose menu reached through
        // fenjie_ll.
        Intent toMenu = fromToolsMenu(R.id.decompose_ll);
        assertEquals(BIg_Bottom_Intersection_Menu_Activity.class.getName(), toMenu.getComponent().getClassName());
        BIg_Bottom_Intersection_Menu_Activity menu = Robolectric.buildActivity(BIg_Bottom_Intersection_Menu_Activity.class, toMenu).setup().get();
        assertEquals("大底交集", menu.mTitle.getText().toString());
        int[] buttons = {R.id.top2_big_undici, R.id.top2_big_dudi, R.id.top2_big_button, R.id.top3_big_dudi};
        Class<?>[] screens = {P2_Intersection_P4_Activity.class, P3_Intersection_P4_Activity.class,
                P4_Intersection_P4_Activity.class, P5_Intersection_P4_Activity.class};
        for (int i = 0; i < 4; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Button i sends "1000" plus i + 1 as a String, which is the same form open uses in
            // the screen tests below.
            assertEquals("1000" + (i + 1), started.getStringExtra("msg_Code"));
        }
    }

    @Test
    public void p2Intersection_missedByOneGroup_copyClearResetSavedAndRestored() {
        P2_Intersection_P4_Activity a = open(P2_Intersection_P4_Activity.class, "10001");
        assertEquals("2星交集", a.mTitle.getText().toString());
        pasteInto(a, R.id.p2_three28, "01,02,03");
        pasteInto(a, R.id.p2_three30, "02,03,04");
        pasteInto(a, R.id.p2_three32, "03,05,5x");
        // Group three's "5x" is not two digits and is dropped, so that group counts 2注 while group
        // one counts 3注.
        assertEquals("3注", text(a, R.id.p2_three18));
        assertEquals("2注", text(a, R.id.p2_three20));
        // start picker offers 0..10, end picker start..10
        a.minCountInput.performClick();
        // Index 1 of the start list 0..10 sets the start to 1.
        choose(a.numberPicker, 1);
        a.maxCountInput.performClick();
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"), a.pickedNumbers);
        // Index 0 of the end list is the start itself, giving the range 1..1.
        choose(a.numberPicker, 0);
        assertEquals("1", a.minCountInput.getText().toString());
        assertEquals("1", a.maxCountInput.getText().toString());
        // Groups missing each code: 03 is in all three; 02 misses only group three; 01, 04 and 05
        // are each missing from two groups.
        compute(a.submitButton);
        // only 02 is missing from exactly one of the three groups
        assertEquals("交集结果:1注", text(a, R.id.p2_three3));
        assertEquals("02", a.resultWebView.getContentText());
        a.copyButton.performClick();
        assertEquals("02", clip());
        // Group one is saved as pasted, commas included, and the result as shown.
        assertEquals("01,02,03", saved("p2Intersectionp4_1"));
        assertEquals("02", saved("p2Intersectionp4_result"));

        AppMain.p3p5_2Start_Settings.p2IntersectionP4_2 = null;
        // After open's one-second restore, the reopened screen shows group two, its count, the
        // result and the 1注 label.
        P2_Intersection_P4_Activity b = open(P2_Intersection_P4_Activity.class, "10001");
        assertEquals("02,03,04", b.groupTwoWebView.getContentText());
        assertEquals("3注", text(b, R.id.p2_three19));
        assertEquals("02", b.resultWebView.getContentText());
        assertEquals("交集结果:1注", text(b, R.id.p2_three3));

        // p2_three33 clears group three only: its box, its count and its saved key.
        b.findViewById(R.id.p2_three33).performClick();
        assertEquals("", b.groupThreeWebView.getContentText());
        assertEquals("0注", text(b, R.id.p2_three20));
        assertEquals("", saved("p2Intersectionp4_3"));
        b.resetButton.performClick();
        // The reset is checked only after a one-second idle; by then group one, the result, its
        // label and group one's saved value must all be empty.
        idleFor(1000);
        assertEquals("", b.groupOneWebView.getContentText());
        assertEquals("", b.resultWebView.getContentText());
        assertEquals("交集结果:0注", text(b, R.id.p2_three3));
        assertEquals("", saved("p2Intersectionp4_1"));
    }

    @Test
    public void p2Intersection_submitWithEveryBoxEmptyAsksForInput() {
        P2_Intersection_P4_Activity a = open(P2_Intersection_P4_Activity.class, "10001");
        // With every group empty, submit shows the 请填写大底! toast and writes no result.
        compute(a.submitButton);
        assertEquals("请填写大底!", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.resultWebView.getContentText());
    }

    @Test
    public void p3Intersection_commonCodesThenCodesInNoGroup_copyClearResetSavedAndRestored() {
        P3_Intersection_P4_Activity a = open(P3_Intersection_P4_Activity.class, "10002");
        assertEquals("3星交集", a.mTitle.getText().toString());
        pasteInto(a, R.id.bt_cell_x, "123,456,789");
        pasteInto(a, R.id.bt_cell_z, "456,789,12a");
        pasteInto(a, R.id.bt_cell_b, "789 012");
        // Group two drops "12a", leaving 2注; group three is split on a space, where the others use
        // commas.
        assertEquals("2注", text(a, R.id.indicator_checkbox_1));
        // range 0..0: the codes in every group
        compute(a.submitButton);
        // 456 is missing from group three, and 123 from groups two and three, so 789 alone
        // remains.
        assertEquals("789", a.resultWebView.getContentText());
        assertEquals("交集结果:1注", text(a, R.id.intersect_result_textview_p3));
        // range 3..3 with three groups: the 3-digit codes in none of them
        range(a.startInput, a.endInput, () -> a.picker, 3, 0);
        compute(a.submitButton);
        // Of the 1000 three-digit codes, the four that appear in some group (012, 123, 456 and
        // 789) are removed, leaving 996.
        assertEquals("交集结果:996注", text(a, R.id.intersect_result_textview_p3));
        // 012 is in group three, so the list jumps from 011 to 013.
        assertTrue(a.resultWebView.getContentText().startsWith("000 001 002 003 004 005 006 007 008 009 010 011 013"));
        a.copyButton.performClick();
        // The copy carries the whole list, up to 998 and 999 at its end.
        assertTrue(clip().endsWith("998 999"));

        P3_Intersection_P4_Activity b = open(P3_Intersection_P4_Activity.class, "10002");
        assertEquals("789 012", b.groupWebView3.getContentText());
        assertEquals("交集结果:996注", text(b, R.id.intersect_result_textview_p3));
        // bt_cell_y clears group one, which is counted in indicator_checkbox_0 and saved under
        // p3Intersectionp4_1.
        b.findViewById(R.id.bt_cell_y).performClick();
        assertEquals("0注", text(b, R.id.indicator_checkbox_0));
        assertEquals("", saved("p3Intersectionp4_1"));
        b.clearButton.performClick();
        // clearButton is checked after a one-second idle and must have emptied group two, the
        // result label and the saved result.
        idleFor(1000);
        assertEquals("", b.groupWebView2.getContentText());
        assertEquals("交集结果:0注", text(b, R.id.intersect_result_textview_p3));
        assertEquals("", saved("p3Intersectionp4_result"));
    }

    @Test
    public void p4Intersection_rangeOfMissedGroups_copyClearResetSavedAndRestored() {
        P4_Intersection_P4_Activity a = open(P4_Intersection_P4_Activity.class, "10003");
        assertEquals("4星交集", a.mTitle.getText().toString());
        pasteInto(a, R.id.Number_Count_0, "1234,5678");
        pasteInto(a, R.id.Number_Count_1, "5678 9999");
        pasteInto(a, R.id.Number_Count_2, "5678,0000,1234");
        assertEquals("3注", text(a, R.id.w2_Pick_fx));
        range(a.minInput, a.maxInput, () -> a.picker, 1, 1);
        // Start index 1 gives 1, and index 1 of the end list that begins at 1 gives 2.
        assertEquals("2", a.maxInput.getText().toString());
        compute(a.queryButton);
        // missed by one group: 1234; by two: 0000 and 9999; 5678 is in all three
        assertEquals("0000 1234 9999", a.resultWebView.getContentText());
        assertEquals("交集结果:3注", text(a, R.id.t3_fx));
        a.copyButton.performClick();
        assertEquals("0000 1234 9999", clip());
        // Group two is saved with its space separator kept.
        assertEquals("5678 9999", saved("p4Intersectionp4_2"));

        P4_Intersection_P4_Activity b = open(P4_Intersection_P4_Activity.class, "10003");
        assertEquals("1234,5678", b.inputWebView1.getContentText());
        assertEquals("交集结果:3注", text(b, R.id.t3_fx));
        // Number_Name_2 clears group three: its box and the w2_Pick_fx count.
        b.findViewById(R.id.Number_Name_2).performClick();
        assertEquals("", b.inputWebView3.getContentText());
        assertEquals("0注", text(b, R.id.w2_Pick_fx));
        b.clearButton.performClick();
        idleFor(1000);
        assertEquals("", b.inputWebView1.getContentText());
        assertEquals("交集结果:0注", text(b, R.id.t3_fx));
        assertEquals("", saved("p4Intersectionp4_result"));
    }

    @Test
    public void p4Intersection_startAboveTheGroupCountGivesAnEmptyResult() {
        P4_Intersection_P4_Activity a = open(P4_Intersection_P4_Activity.class, "10003");
        pasteInto(a, R.id.Number_Count_0, "1234,5678");
        // Only group one holds codes, and the bounds are typed straight into the fields rather
        // than picked; a start of 2 with a max of 5 still yields no code and 0注.
        a.minInput.setText("2");
        a.maxInput.setText("5");
        compute(a.queryButton);
        assertEquals("", a.resultWebView.getContentText());
        assertEquals("交集结果:0注", text(a, R.id.t3_fx));
    }

    @Test
    public void p5Intersection_parallelRangeThroughTheLoadingDialog_copyClearResetSavedAndRestored() {
        P5_Intersection_P4_Activity a = open(P5_Intersection_P4_Activity.class, "10004");
        assertEquals("5星交集", a.mTitle.getText().toString());
        pasteInto(a, R.id.star5_setBtn, "12345,23456");
        pasteInto(a, R.id.star3_setBtn, "23456 34567");
        pasteInto(a, R.id.shanzu1_left, "2345,12345");
        assertEquals("2注", text(a, R.id.P5star43_text_count));
        // Group three keeps 12345 and drops the four-digit 2345, so it counts 1注.
        assertEquals("1注", text(a, R.id.txt_label_cell2));
        // Start index 1 and end index 0 give the range 1..1.
        range(a.startInput, a.endInput, () -> a.numberPicker, 1, 0);
        compute(a.submitButton);
        // three groups; missed by exactly one: 12345 (groups 1, 3) and 23456 (groups 1, 2)
        assertEquals("12345 23456", a.resultWebView.getContentText());
        assertEquals("交集结果:2注", text(a, R.id.result_text));
        // The share button puts the result text on the clipboard.
        a.shareButton.performClick();
        assertEquals("12345 23456", clip());
        assertEquals("23456 34567", saved("p5Intersectionp5_2"));

        P5_Intersection_P4_Activity b = open(P5_Intersection_P4_Activity.class, "10004");
        assertEquals("12345,23456", b.firstWebView.getContentText());
        assertEquals("12345 23456", b.resultWebView.getContentText());
        assertEquals("交集结果:2注", text(b, R.id.result_text));
        // star4_setBtn clears the first group and its count.
        b.findViewById(R.id.star4_setBtn).performClick();
        assertEquals("", b.firstWebView.getContentText());
        assertEquals("0注", text(b, R.id.P5star43_text_count));
        b.resetButton.performClick();
        // No idle follows this reset, so the third group and the result label must be empty at
        // once.
        assertEquals("", b.thirdWebView.getContentText());
        assertEquals("交集结果:0注", text(b, R.id.result_text));
        assertEquals("", saved("p5Intersectionp5_result"));
    }

    @Test
    public void p2IntersectionResult_opensSortedWithItsCountAndCopies() {
        Intent intent = new Intent(app(), P2_Intersection_P3_Result_Activity.class)
                .putStringArrayListExtra("result", new ArrayList<>(Arrays.asList("12", "03", "7")));
        P2_Intersection_P3_Result_Activity a = Robolectric.buildActivity(P2_Intersection_P3_Result_Activity.class, intent).setup().get();
        assertEquals("3注", text(a, R.id.count_Tv));
        // The codes are ordered by number, so 7 falls between 03 and 12; string order would put it
        // last.
        assertEquals("03 7 12", text(a, R.id.result_Et));
        a.confirmButton.performClick();
        // confirmButton copies the sorted text.
        assertEquals("03 7 12", clip());
    }
}
