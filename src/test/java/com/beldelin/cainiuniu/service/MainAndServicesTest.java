/*
 * Robolectric tests for a settings fragment hosted in MainActivity, for two services and for
 * FederationHelperAfter.federate. The fragment test adds Setting_Fragment to the activity's
 * content view and lays out its XRecyclerView at a fixed size, so rows can be read by child index.
 * It then moves a row up and checks that refresh and load-more do not leave their flags set. The
 * service tests build each service through Robolectric and check either the static flag on
 * AppMain.loginSettings or the binder onBind returns. The federation test runs federate twice,
 * once before and once after a launchable package is registered in the shadow package manager.
 */
package com.beldelin.cainiuniu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.main.AppMain;
import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.MainActivity;
import com.beldelin.cainiuniu.host.fragment.Setting_Fragment;
import com.beldelin.cainiuniu.util.FederationHelperAfter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainAndServicesTest {

    /**
     * Reads a private boolean of XRecyclerView by reflection. getDeclaredField searches only
     * XRecyclerView itself, so a field declared in a superclass, or a mistyped name, throws
     * NoSuchFieldException.
     */
    private static boolean flag(XRecyclerView view, String name) throws Exception {
        Field field = XRecyclerView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getBoolean(view);
    }

    /**
     * The row is a child index of the laid-out list, not an adapter position. It is only valid
     * after layOut has created the child views.
     */
    private static String title(XRecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(AppResources.id.title_tv)).getText().toString();
    }

    /**
     * Idles the main looper first, so that adapter changes posted by a click are applied. Then it
     * measures and lays out at exactly 1080×4000. The tall height gives room for rows up to child
     * 12, which the test reads.
     */
    private static void layOut(XRecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void settingFragmentInMainActivityListsThirteenMovableRowsAndEndsItsSpinners() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Setting_Fragment fragment = new Setting_Fragment();
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns the inflated layout.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        XRecyclerView list = fragment.getView().findViewById(AppResources.id.recyclerview);
        layOut(list);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("胆码", title(list, 0));
        // The first row hides its up arrow and the last row (child 12 of 13) hides its down arrow,
        // since neither row can move further that way.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(AppResources.id.up_iv).getVisibility());
        assertEquals(View.GONE, list.getChildAt(12).findViewById(AppResources.id.down_iv).getVisibility());

        // Clicking up on row 1 is expected to swap it with row 0. The list is laid out again
        // because the change only reaches the child views after the looper runs.
        list.getChildAt(1).findViewById(AppResources.id.up_iv).performClick();
        layOut(list);
        assertEquals("跨度", title(list, 0));
        assertEquals("胆码", title(list, 1));

        // refresh() and an idle scroll state would start the pull-to-refresh and load-more
        // spinners. Both private flags must read false straight afterwards, so the fragment ends
        // them at once.
        list.refresh();
        assertFalse(flag(list, "refreshing"));
        list.onScrollStateChanged(XRecyclerView.SCROLL_STATE_IDLE);
        assertFalse(flag(list, "loadingMore"));
    }

    @Test
    public void appUpdateServiceClearsTheCheckFlagOnCreateAndDestroy() {
        // The flag is set to true first, so that the assertion after create() proves onCreate
        // cleared it.
        AppMain.loginSettings.firstCheckUpdateComplete = true;
        ServiceController<AppUpdateService> controller = Robolectric.buildService(AppUpdateService.class).create();
        assertFalse(AppMain.loginSettings.firstCheckUpdateComplete);
        // A null binder means this service cannot be bound.
        assertNull(controller.get().onBind(new Intent()));
        // The flag is set again before destroy, so onDestroy is checked on its own and not through
        // the value onCreate left.
        AppMain.loginSettings.firstCheckUpdateComplete = true;
        controller.destroy();
        assertFalse(AppMain.loginSettings.firstCheckUpdateComplete);
    }

    @Test
    public void remoteServiceBinderHandsOutTheService() {
        RemoteService service = Robolectric.buildService(RemoteService.class).create().get();
        // The cast itself asserts that onBind returns a RemoteService.MyBinder.
        RemoteService.MyBinder binder = (RemoteService.MyBinder) service.onBind(new Intent());
        assertSame(service, binder.getService1());
    }

    @Test
    public void federateStartsTheMasterAppWhenInstalledAndAsksForItOtherwise() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first call has no matching package installed, so federate is expected to show a
        // toast and start nothing.
        FederationHelperAfter.federate(activity, "client-7");
        assertEquals("请下载master！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Registers the package with a LoginActivity that carries a MAIN/LAUNCHER intent filter,
        // so the shadow package manager can resolve a launch intent for it.
        String master = "com.sgm.b2e.sgs.master";
        PackageInfo info = new PackageInfo();
        info.packageName = master;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = master;
        shadowOf(activity.getPackageManager()).installPackage(info);
        ComponentName component = new ComponentName(master, master + ".LoginActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});

        FederationHelperAfter.federate(activity, "client-7");
        // getNextStartedActivity removes the intent from the shadow's queue, so this is the one
        // started by the second federate call.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(component, started.getComponent());
        // The client id passed to federate, the caller's package name and the broadcast action all
        // travel as string extras on the launch intent.
        assertEquals("client-7", started.getStringExtra("client_id"));
        assertEquals(activity.getPackageName(), started.getStringExtra("page_name"));
        assertEquals(FederationHelperAfter.broadcast_action, started.getStringExtra("broadcast_action"));
    }
}
