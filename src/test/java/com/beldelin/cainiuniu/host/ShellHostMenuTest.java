/*
 * Drives HostMenuActivity under Robolectric and checks its shell: the 主页 and 我的 tabs with their
 * two tagged fragments, the drawer, the exit dialog, the double back press, the home tiles, the
 * default banner and notice, the mine rows and the site screen. Every test starts from
 * startHostMenu, which sets AppMain and UpdateManagernew statics and calls StandIn.prepareDevice
 * before building the activity. The click and settle helpers run the main looper after acting, so
 * posted work such as fragment switches and drawer slides has finished before the asserts read
 * views. The exit and back tests set and then read static state in AppMain and CoreLoader.
 */
package com.beldelin.cainiuniu.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.command.CoreLoader;
import app.main.AppMain;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.StandIn;
import com.beldelin.cainiuniu.adapter.ImagePagerAdapter;
import com.beldelin.cainiuniu.host.ui.Double_Culcalator_Tools_Activity;
import com.beldelin.cainiuniu.host.ui.P3P5_Tools_Activity;
import com.beldelin.cainiuniu.host.ui.Push_Ware_Culcalator_Tools_Activity;
import com.beldelin.cainiuniu.my.My_Web_Site_Tools_Activity;
import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.cainiuniu.view.ViewFlow;
import com.beldelin.parent.activityview.Web_Browser_Activity;

import java.io.InputStream;
import java.time.Duration;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The host menu with its drawer, tabs and back/exit paths; the home and mine tabs (no server). */
@RunWith(RobolectricTestRunner.class)
public class ShellHostMenuTest {
    /**
     * The activity under test, built again before every test; aRecreatedMenuKeepsOneFragmentPerTab
     * swaps in the recreated one.
     */
    private HostMenuActivity activity;

    @Before
    public void startHostMenu() throws Exception {
        // These statics are set before buildActivity so their values are already in place when
        // setup() runs the activity's lifecycle.
        UpdateManagernew.app_info_url = StandIn.noServerUrl();
        AppMain.m_AppUpdateIsOpen = false;
        StandIn.prepareDevice();
        // setup() takes the activity through create, start and resume; the controller passes
        // through StandIn.dropPermissionRequest before get() hands back the activity.
        activity = StandIn.dropPermissionRequest(Robolectric.buildActivity(HostMenuActivity.class).setup()).get();
        // Runs the tasks posted during setup so the first asserts see the finished layout and
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when no fragment has the tag, so a caller that dereferences it fails with a
     * NullPointerException rather than an assertion message.
     */
    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The click runs its listener at once, but fragment transactions and other posted work wait
     * for the looper, hence the idle.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A full down/up pair, as a real key press sends; no looper idle follows, so the toast and
     * finishing checks read what dispatch itself left behind.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void opensOnTheHomeTabAndTheTabsSwitchToMineAndBack() {
        // Start state: the home title, the host fragment shown, the mine fragment present but
        // hidden, and note_ll gone.
        assertEquals("主页", text(R.id.tv_mytitle));
        assertTrue(fragment("host_Fragment_Tag").isVisible());
        assertTrue(fragment("my_Fragment_Tag").isHidden());
        assertEquals(View.GONE, activity.findViewById(R.id.note_ll).getVisibility());

        // The mine tab retitles the bar, shows note_ll and swaps which tagged fragment is hidden,
        // so both fragments stay added and are only shown or hidden.
        click(R.id.mainTabs_radio_square);
        assertEquals("我的", text(R.id.tv_mytitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.note_ll).getVisibility());
        assertTrue(fragment("my_Fragment_Tag").isVisible());
        assertTrue(fragment("host_Fragment_Tag").isHidden());

        click(R.id.mainTabs_radio_home);
        assertEquals("主页", text(R.id.tv_mytitle));
        assertEquals(View.GONE, activity.findViewById(R.id.note_ll).getVisibility());
        assertTrue(fragment("host_Fragment_Tag").isVisible());
    }

    @Test
    public void aRecreatedMenuKeepsOneFragmentPerTab() {
        // recreate() destroys and rebuilds the activity; a count of exactly two afterwards means
        // the rebuild did not add a second pair of tab fragments beside the restored ones.
        activity = StandIn.dropPermissionRequest(Robolectric.buildActivity(HostMenuActivity.class).setup().recreate()).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        click(R.id.mainTabs_radio_square);
        // The tab switch still acts on the fragment found by the host tag after recreation.
        assertTrue(fragment("host_Fragment_Tag").isHidden());
    }

    @Test
    public void leftButtonOpensAndClosesTheDrawer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // Each click toggles the start drawer; settle follows each one because isDrawerOpen only
        // changes once the slide has finished.
        click(R.id.iv_Btn_left);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(R.id.iv_Btn_left);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** The drawer slides as it is drawn; Robolectric does not draw, so the slide is stepped here. */
    private static void settle(DrawerLayout drawer) {
        // 40 steps of 25 ms cover one second of looper time, and each computeScroll moves the
        // drawer's scroller forward, as a drawn frame would.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

    @Test
    public void exitAsksAndConfirmSavesTheSettingsAndFinishesTheActivities() {
        // The exit button opens an AlertDialog; its message and negative button are checked before
        // the positive button is pressed.
        click(R.id.exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // A marker in the static login settings; finding it later under system_data in
        // LOGIN_SETTINGS proves the exit path saved the settings.
        AppMain.loginSettings.systemData = "kept on exit";
        // The exit path ends in System.exit(0) after the stack is finished and cleared; a stack
        // that throws once cleared stops it there (the path catches it), so the test JVM lives on.
        Stack<Object> stack = new Stack<Object>() {
            @Override
            public synchronized void clear() {
                super.clear();
                throw new IllegalStateException("no System.exit in a test");
            }
        };
        // The current entries are copied in so the exit path still finds and finishes the same
        // activities through the replaced stack.
        stack.addAll(CoreLoader.activityStack);
        CoreLoader.activityStack = stack;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // An empty stack afterwards shows clear() ran before its throw ended the path, after the
        // settings were written and the activity was finishing.
        SharedPreferences prefs = activity.getSharedPreferences("LOGIN_SETTINGS", Context.MODE_PRIVATE);
        assertEquals("kept on exit", prefs.getString("system_data", null));
        assertTrue(activity.isFinishing());
        assertTrue(stack.isEmpty());
    }

    @Test
    public void backOnceToastsAndTwiceWithinOneSecondClearsTheResultsAndLeaves() throws Exception {
        // Seeds a saved start2 result and a code in codeListW so the leaving press can be seen
        // clearing both.
        AppMain.p3p5_2Start_Settings.start2Result = "01 02";
        AppMain.p3p5_2Start_Settings.saveResults();
        AppMain.loginSettings.codeListW.add("123");

        // The first press only shows the toast.
        pressBack();
        assertEquals("再按一次退出程序!", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the presses are timed by the wall clock
        // Reset so the next check can only see a toast from the following press.
        ShadowToast.reset();
        // Pressed 1.1 s after the last press, this counts as a first press again: it toasts and
        // the activity stays.
        pressBack();
        assertEquals("再按一次退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Within a second of the previous press, so this one clears the results and leaves.
        pressBack();

        // After leaving, START2_SETTINGS holds an empty start2result and gold_checked reads 1; the
        // in-memory result and codeListW are emptied as well.
        SharedPreferences results = activity.getSharedPreferences("START2_SETTINGS", Context.MODE_PRIVATE);
        assertEquals("", results.getString("start2result", null));
        assertEquals(1, results.getInt("gold_checked", 0));
        assertEquals("", AppMain.p3p5_2Start_Settings.start2Result);
        assertTrue(AppMain.loginSettings.codeListW.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherKeysDoNotEndTheApp() {
        // A volume key pair goes through the same dispatchKeyEvent as back but must not start the
        // exit.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeTilesOpenTheToolsOrSayTheyAreComing() {
        // Each working tile starts its tool with a msg_code extra: 10001 for P3P5, 10005 for the
        // double calculator, 10006 for push wave.
        assertStarts(R.id.p3p5_ll, P3P5_Tools_Activity.class, 10001);
        assertStarts(R.id.cala_ll, Double_Culcalator_Tools_Activity.class, 10005);
        assertStarts(R.id.push_wave_ll, Push_Ware_Culcalator_Tools_Activity.class, 10006);

        // Tiles for tools not yet built only show a toast naming the tool.
        click(R.id.pk10_ll);
        assertEquals("PK10缩水工具正在开发中,预计10月上线", ShadowToast.getTextOfLatestToast());
        click(R.id.p10select5_ll);
        assertEquals("11选5缩水工具正在开发中,预计10月上线", ShadowToast.getTextOfLatestToast());
        click(R.id.double_ll);
        assertEquals("双色球缩水工具正在开发中,预计10月上线", ShadowToast.getTextOfLatestToast());
    }

    /**
     * getNextStartedActivity consumes the next recorded start, so each call checks the start from
     * its own click; with no start it returns null and the test fails at getComponent, and a
     * missing msg_code reads as 0.
     */
    private void assertStarts(int tile, Class<?> screen, int msgCode) {
        click(tile);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(msgCode, started.getIntExtra("msg_code", 0));
    }

    @Test
    public void withoutServerDataTheBannerAndNoticeShowTheDefaults() {
        // With no server data the banner adapter holds the two bundled asset images and the flow
        // counts two views.
        ViewFlow flow = activity.findViewById(R.id.viewflow);
        ImagePagerAdapter pages = (ImagePagerAdapter) flow.getAdapter();
        assertEquals("file:///android_asset/images/banner1.png", pages.getItem(0));
        assertEquals("file:///android_asset/images/banner2.png", pages.getItem(1));
        assertEquals(2, flow.getViewsCount());
        // Five seconds of looper time let the notice view run its posted updates; its text is then
        // read by reflection from the view's field named text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("永久免费做号缩水工具火爆上线",
                ReflectionHelpers.getField(activity.findViewById(R.id.notice_text), "text"));
    }

    @Test
    public void mineRowsOpenTheirScreensAndTheVersionLabelShowsTheInstalledVersion() throws Exception {
        click(R.id.mainTabs_radio_square);
        // The label is read after switching to the mine tab; V1.0 (1) is the version name and code
        // of the installed test build.
        assertEquals("最新版软件下载:V1.0 (1)", text(AppResources.id.version_code_Tv));

        click(AppResources.id.skin_rl);
        // The skin and web rows both open My_Web_Site_Tools_Activity.
        assertEquals(My_Web_Site_Tools_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(AppResources.id.web_rl);
        assertEquals(My_Web_Site_Tools_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Help opens the in-app browser on the bundled describe.html; opening that asset and
        // reading a first byte above zero shows the file exists and starts with content.
        click(AppResources.id.help_rl);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Web_Browser_Activity.class.getName(), help.getComponent().getClassName());
        assertEquals("file:///android_asset/describe.html", help.getStringExtra("weburl"));
        try (InputStream page = activity.getAssets().open("describe.html")) {
            assertTrue(page.read() > 0);
        }

        // Update hands the system a view intent with a data URI; masking the flag bits checks
        // FLAG_ACTIVITY_NEW_TASK is set.
        click(AppResources.id.update_rl);
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertNotNull(update.getData());
        assertTrue((update.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void myWebSiteCopiesTheAddressAndBackCloses() {
        // Built on its own rather than started from the menu, so no intent from the mine rows is
        // involved.
        My_Web_Site_Tools_Activity site = Robolectric.buildActivity(My_Web_Site_Tools_Activity.class).setup().get();
        assertEquals("我的官网", ((TextView) site.findViewById(R.id.title_Tv)).getText().toString());
        // The copy click puts the site address on the clipboard as the first clip item and
        // confirms with a toast.
        site.findViewById(AppResources.id.copy_Tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) site.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://site.example/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // The back icon finishes the screen.
        site.findViewById(R.id.iv_back).performClick();
        assertTrue(site.isFinishing());
    }
}
