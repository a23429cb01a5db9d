/*
 * Drives the gold divider screen under Robolectric. Each test opens it from the tools menu's
 * intent, feeds numbers through the clipboard or the text box, optionally picks a grouping,
 * confirms and reads the groups built into result_ll. The first test also checks that the numbers
 * and the checkbox choice go into the START2_SETTINGS preferences. It then checks that a second
 * screen opened afterwards puts them back. The second test covers reset and the toast shown when
 * confirm finds no text.
 */
package com.beldelin.cainiuniu.host.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.cainiuniu.R;
import com.beldelin.combine.IntersectionToolsTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gold divider (黄金分割). */
@RunWith(RobolectricTestRunner.class)
public class GoldDividerToolTest {

    /**
     * The test and the activity reach the same application clipboard service. So a clip set here
     * is what the paste button reads, and a copy made by the screen can be read back here.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** Opens the gold divider from the P3/P5 tools menu's gold_ll row and lets the 100 ms restore run. */
    private static Gold_Divider_Tools_Activity open() {
        Intent intent = IntersectionToolsTest.fromToolsMenu(R.id.gold_ll);
        // Fails early if the menu row routes somewhere else, before an activity is built from that
        // intent.
        assertEquals(Gold_Divider_Tools_Activity.class.getName(), intent.getComponent().getClassName());
        Gold_Divider_Tools_Activity a = Robolectric.buildActivity(Gold_Divider_Tools_Activity.class, intent).setup().get();
        // Until the main looper is advanced by 100 ms the delayed restore has not run, so a second
        // screen would still show an empty box and its opening checkbox states.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    /**
     * EditText is a TextView subclass, so this reads both labels and input boxes.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void dealsTheNumbersIntoGroups_copiesAGroup_savesRestoresAndClears() {
        Gold_Divider_Tools_Activity a = open();
        assertEquals("P3/P5缩水工具黄金分割", a.mTitle.getText().toString());
        // Five comma-separated numbers; pasting them sets the count label to 5注.
        clipboard().setPrimaryClip(ClipData.newPlainText("", "1,2,3,4,5"));
        a.findViewById(R.id.pase_Tv).performClick();
        assertEquals("5注", text(a.findViewById(R.id.zhu_su_Tv)));
        a.findViewById(R.id.three_two_cb).performClick();
        // Clicking three_two leaves ten_nine unchecked, so the two act as alternative groupings.
        assertFalse(((CheckBox) a.findViewById(R.id.ten_nine_cb)).isChecked());
        a.findViewById(R.id.confirm_button).performClick();
        // Runs the posted work that fills result_ll; reading the layout before this would find no
        // rows.
        shadowOf(Looper.getMainLooper()).idle();
        // three groups: item i goes into every group but group i % 3
        LinearLayout result = a.findViewById(R.id.result_ll);
        assertEquals(3, result.getChildCount());
        String[] labels = {"第1组 3注", "第2组 3注", "第3组 4注"};
        // Traced for 1 to 5, the remainders mod 3 are 1, 2, 0, 1, 2. Group 1 drops 1 and 4, group
        // 2 drops 2 and 5, and group 3 drops only 3, giving 3, 3 and 4 numbers.
        String[] groups = {"2 3 5", "1 3 4", "1 2 4 5"};
        for (int j = 0; j < 3; j++) {
            assertEquals(labels[j], text(result.getChildAt(j).findViewById(R.id.group_num_Tv)));
            assertEquals(groups[j], text(result.getChildAt(j).findViewById(R.id.group_context_Et)));
        }
        // The copy button of the second row puts only that row's numbers on the clipboard.
        result.getChildAt(1).findViewById(R.id.copy_Tv).performClick();
        assertEquals("1 3 4", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("START2_SETTINGS", Context.MODE_PRIVATE);
        assertEquals("1,2,3,4,5", saved.getString("gold_bottom", null));
        // Confirm saved both the text and an int for the checkbox choice, and the second screen
        // below must turn them back into the same box states.
        assertEquals(7, saved.getInt("gold_checked", -1));

        Gold_Divider_Tools_Activity b = open();
        assertEquals("1,2,3,4,5", text(b.findViewById(R.id.bottom_Et)));
        assertTrue(((CheckBox) b.findViewById(R.id.three_two_cb)).isChecked());
        assertFalse(((CheckBox) b.findViewById(R.id.ten_nine_cb)).isChecked());
        b.findViewById(R.id.clear_Tv).performClick();
        assertEquals("", text(b.findViewById(R.id.bottom_Et)));
        assertEquals("0注", text(b.findViewById(R.id.zhu_su_Tv)));
        // Clear writes an empty string rather than removing the key; a removed key would return
        // the null default here.
        assertEquals("", saved.getString("gold_bottom", null));
    }

    @Test
    public void resetEmptiesTheTextAndTheGroups_andConfirmWithNoTextAsksForIt() {
        Gold_Divider_Tools_Activity a = open();
        ((EditText) a.findViewById(R.id.bottom_Et)).setText("7 8 9 10");
        a.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Four numbers, with the checkboxes as the screen opened, give ten groups.
        assertEquals(10, ((LinearLayout) a.findViewById(R.id.result_ll)).getChildCount());
        a.findViewById(R.id.reset_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.result_ll)).getChildCount());
        assertEquals("", text(a.findViewById(R.id.bottom_Et)));
        a.findViewById(R.id.confirm_button).performClick();
        // No idle is needed, because the toast comes straight from the click when the box is
        // empty.
        assertEquals("请输入大底", ShadowToast.getTextOfLatestToast());
    }
}
