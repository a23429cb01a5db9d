/*
 * Drives the 大底分解 menu and the decompose screen under Robolectric, reusing the clipboard,
 * preference, looper and screen-opening helpers from IntersectionToolsTest. One test follows the
 * path from the tools menu row to the menu and from each of its three buttons to the screen. The
 * others paste codes through the clipboard, press the screen's buttons and check the counts, the
 * result text, the clipboard and the values kept in preferences. The restore test's second screen
 * reads what the first one saved, so its steps depend on their order.
 */
package com.beldelin.combine;

import static com.beldelin.combine.IntersectionToolsTest.app;
import static com.beldelin.combine.IntersectionToolsTest.clip;
import static com.beldelin.combine.IntersectionToolsTest.fromToolsMenu;
import static com.beldelin.combine.IntersectionToolsTest.idleFor;
import static com.beldelin.combine.IntersectionToolsTest.open;
import static com.beldelin.combine.IntersectionToolsTest.saved;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 大底分解 menu and the decompose screen. */
@RunWith(RobolectricTestRunner.class)
public class DecomposeToolTest {

    @Test
    public void menu_threeButtonsOpenTheDecomposeScreenUnderTheirTitles() {
        Intent toMenu = fromToolsMenu(R.id.fenjie_ll);
        assertEquals(BIg_Bottom_Decomposed_Menu_Activity.class.getName(), toMenu.getComponent().getClassName());
        BIg_Bottom_Decomposed_Menu_Activity menu = Robolectric.buildActivity(BIg_Bottom_Decomposed_Menu_Activity.class, toMenu).setup().get();
        assertEquals("大底分解", menu.mTitle.getText().toString());
        int[] buttons = {R.id.top5_big, R.id.top4_big, R.id.top3_big};
        String[] titles = {"五星分解后四", "后四分解后三", "后三分解后二"};
        for (int i = 0; i < 3; i++) {
            menu.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(menu).getNextStartedActivity();
            // The button at index i sends "1000" plus i + 1 as a String extra, so index 0 gives
            // "10001" and index 2 gives "10003".
            assertEquals("1000" + (i + 1), started.getStringExtra("msg_Code"));
            // The screen is built from the started intent itself, so its title shows which code it
            // received.
            Decomposed_Combine_P5_Activity screen = Robolectric.buildActivity(Decomposed_Combine_P5_Activity.class, started).setup().get();
            assertEquals(titles[i], screen.mTitle.getText().toString());
        }
    }

    @Test
    public void decompose_dropsTheFirstDigit_distinctSorted_copyClearPasteResetSavedAndRestored() {
        Decomposed_Combine_P5_Activity a = open(Decomposed_Combine_P5_Activity.class, "10001");
        clip("92345,12345,54321,1234");
        a.pasteView.performClick();
        // "1234" is one digit shorter than the other codes and is not counted, so 3注 covers the
        // three five-digit codes.
        assertEquals("3注", a.noteSecondView.getText().toString());
        a.decomposeButton.performClick();
        // The result is read only after 100 ms of main-looper time have run.
        idleFor(100);
        // Dropping the first digit turns 92345 and 12345 into 2345 and 54321 into 4321; 2345 is
        // kept once, leaving 2 codes in ascending order.
        assertEquals("2345 4321", a.resultWebView.getContentText());
        assertEquals("2注", a.noteView.getText().toString());
        a.copyButton.performClick();
        assertEquals("2345 4321", clip());
        // The input is saved as pasted, with its commas and the short code, while the result is
        // saved as shown.
        assertEquals("92345,12345,54321,1234", saved("decomposed_combine_e1"));
        assertEquals("2345 4321", saved("decomposed_combine_result"));

        Decomposed_Combine_P5_Activity b = open(Decomposed_Combine_P5_Activity.class, "10001");
        assertEquals("92345,12345,54321,1234", b.inputWebView.getContentText());
        assertEquals("2345 4321", b.resultWebView.getContentText());
        assertEquals("3注", b.noteSecondView.getText().toString());
        b.clearInputView.performClick();
        assertEquals("", b.inputWebView.getContentText());
        assertEquals("0:注", b.noteSecondView.getText().toString());
        // saved returns null for an absent key, so this shows that clearing wrote an empty string.
        assertEquals("", saved("decomposed_combine_e1"));
        clip("11111 22222");
        b.pasteView.performClick();
        assertEquals("11111 22222", b.inputWebView.getContentText());
        // No idle follows the reset, so the input, the result, its count and the saved result must
        // all be empty at once.
        b.resetButton.performClick();
        assertEquals("", b.inputWebView.getContentText());
        assertEquals("", b.resultWebView.getContentText());
        assertEquals("0:注", b.noteView.getText().toString());
        assertEquals("", saved("decomposed_combine_result"));
    }

    @Test
    public void decompose_codesOfTheWrongLengthGiveNoResult() {
        Decomposed_Combine_P5_Activity a = open(Decomposed_Combine_P5_Activity.class, "10002");
        clip("12345 123");
        a.pasteView.performClick();
        // Under code 10002 neither "12345" nor "123" is counted, so codes of another length are
        // dropped even when a separator is present.
        assertEquals("0注", a.noteSecondView.getText().toString());
        // one code with no separator counts only when it has the length msgCode asks for
        Decomposed_Combine_P5_Activity c = open(Decomposed_Combine_P5_Activity.class, "10003");
        clip("1234");
        c.pasteView.performClick();
        assertEquals("0注", c.noteSecondView.getText().toString());
        c.decomposeButton.performClick();
        idleFor(100);
        // With nothing counted, decompose leaves the result empty and its count at 0注.
        assertEquals("", c.resultWebView.getContentText());
        assertEquals("0注", c.noteView.getText().toString());
    }
}
