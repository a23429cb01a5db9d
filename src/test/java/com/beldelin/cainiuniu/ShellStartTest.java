/*
 * Runs the app under Robolectric with the manifest's application class. The tests check what
 * AppComm's init leaves behind: the code lists, the database singleton, the preferences and the
 * crash handler. They also check that a repeated init still logs a crash once and hands it on
 * once. The last test checks the launcher's one-second splash, including that a splash destroyed
 * early opens nothing.
 */
package com.beldelin.cainiuniu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.main.AppMain;

import com.beldelin.cainiuniu.db.AppDatabase;
import com.beldelin.cainiuniu.host.HostMenuActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import prefs.HelperMaxPreferences;
import support.CrashLogger;

/** The start: AppComm from the manifest, then the launcher's splash. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

    @Test
    public void appCommBuildsTheStoresOpensTheDatabaseAndRunsInit() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppComm);
        // The code lists are zero-padded: 100 two-digit codes run from "00" at index 0 to "99" at
        // index 99, and the 1000 three-digit codes end with "999" at index 999.
        assertEquals(100, AppMain.loginSettings.twoDigitCodesU.size());
        assertEquals("00", AppMain.loginSettings.twoDigitCodesU.get(0));
        assertEquals("99", AppMain.loginSettings.twoDigitCodesU.get(99));
        assertEquals(1000, AppMain.loginSettings.codeListX.size());
        assertEquals("999", AppMain.loginSettings.codeListX.get(999));
        assertEquals(10000, AppMain.loginSettings.fourDigitCodes.size());
        assertEquals(100000, AppMain.loginSettings.fiveDigitCodes.size());
        assertNotNull(AppMain.p3p5_2Start_Settings);
        // INSTANCE is read by reflection because the test only needs to know the singleton was
        // built.
        assertNotNull(ReflectionHelpers.getStaticField(AppDatabase.class, "INSTANCE"));
        assertNotNull(HelperMaxPreferences.preferences);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashLogger);
    }

    @Test
    public void aCrashAfterASecondInitIsLoggedOnceAndPassedOn() {
        List<Throwable> passedOn = new ArrayList<>();
        // The recording handler is made the default before init, so the logger built by init takes
        // it as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        AppComm.getInstanse().init(RuntimeEnvironment.getApplication());
        // HostMenuActivity runs init again: the logger then finds itself as the default handler.
        AppComm.getInstanse().init(RuntimeEnvironment.getApplication());

        RuntimeException crash = new RuntimeException("boom");
        // The crash goes through whatever handler is the default after both inits.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

        // One recorded exception, the same object, shows the crash reached the recording handler
        // exactly once.
        assertEquals(1, passedOn.size());
        assertSame(crash, passedOn.get(0));
        // listFiles returns null if the crash directory was never made, so a missing log fails
        // here rather than at an assertion.
        File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash").listFiles();
        // A single file shows the crash was written once.
        assertEquals(1, logs.length);
    }

    @Test
    public void launcherShowsTheVersionAndOpensTheHostMenuAfterOneSecond() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash shows the version name followed by the version code in brackets.
        assertEquals("V1.0 (1)", ((TextView) launcher.findViewById(AppResources.id.develop_Tv)).getText().toString());

        // Nothing is started before the delayed step runs.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // idleFor advances the paused main looper's clock by 1000 ms, which runs the splash's
        // delayed step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HostMenuActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself after starting the host menu.
        assertTrue(launcher.isFinishing());

        // a splash left within the second opens nothing afterwards
        LauncherActivity left = Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy().get();
        // The same 1000 ms is advanced for the destroyed splash, and no start is recorded for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(left).getNextStartedActivity());
    }
}
