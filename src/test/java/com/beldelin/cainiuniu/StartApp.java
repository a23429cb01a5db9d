package com.beldelin.cainiuniu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.cainiuniu.host.HostMenuActivity;
import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.cainiuniu.view.CustomMarqueeView;
import com.beldelin.parent.activityview.Update_Dialog_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command (not a test; surefire runs it only when asked:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false).
 * Starts the app as a user does: AppComm from the manifest, the launcher from the launcher intent,
 * the splash passing to the host menu after 1 s. The app talks to the update server given by
 * -Dupdate.server=http://127.0.0.1:PORT, or else to the stand-in (stubs/update-server) started here.
 * At the end the host menu is opened once more, as a user opening the app again. Each screen's texts are printed and its picture is written to target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String given = System.getProperty("update.server");
        try (StandIn standIn = given == null ? new StandIn() : null) {
            String serverUrl = given != null ? given : standIn.base;
            UpdateManagernew.app_info_url = serverUrl + "/api/app_info";
            System.out.println("update server: " + serverUrl);
            StandIn.prepareDevice();

            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcherClass =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity launcher = Robolectric.buildActivity(launcherClass, launch).setup().get();
            show("1-launcher", launcher);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(launcher).getNextStartedActivity();
            ActivityController<HostMenuActivity> hostController = StandIn.dropPermissionRequest(
                    Robolectric.buildActivity(HostMenuActivity.class, next).setup());
            HostMenuActivity host = hostController.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            show("2-host-menu", host);

            // The update check answers on its own: a newer version on the server opens the dialog.
            try {
                StandIn.waitUntil(() -> StandIn.nextScreen(host) != null);
                Intent ask = shadowOf(host).getNextStartedActivity();
                if (Update_Dialog_Activity.class.getName().equals(ask.getComponent().getClassName())) {
                    ActivityController<Update_Dialog_Activity> dialog =
                            Robolectric.buildActivity(Update_Dialog_Activity.class, ask).setup();
                    show("3-update-dialog", dialog.get());
                    System.out.println("(cancel)");
                    dialog.get().findViewById(com.beldelin.parent.R.id.btnCancel).performClick();
                    dialog.pause().stop().destroy();
                }
            } catch (AssertionError noDialog) {
                System.out.println("(no update dialog)");
            }

            // Back on the host menu: the banners and notice now come from the stored server data.
            hostController.pause().resume();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            show("4-host-menu-with-server-data", host);

            host.findViewById(R.id.mainTabs_radio_square).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show("5-mine-tab", host);

            // Opened again, the mine tab compares the stored server version with the installed one.
            HostMenuActivity again = StandIn.dropPermissionRequest(Robolectric.buildActivity(HostMenuActivity.class).setup()).get();
            again.findViewById(R.id.mainTabs_radio_square).performClick();
            show("6-mine-tab-opened-again", again);
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        String file = "target/start-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof CustomMarqueeView) {
            System.out.println("   " + ReflectionHelpers.getField(view, "text"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
