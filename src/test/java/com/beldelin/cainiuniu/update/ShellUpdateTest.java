/*
 * Robolectric tests for fetching app info from a local HTTP server, for the home and mine tabs
 * built from that data, and for the update dialog and install flow. The @Before step serves the
 * data file, points the static UpdateManagernew.app_info_url at the server and resets the static
 * update state. HostMenuActivity stores the fetched data encrypted in
 * AppMain.loginSettings.systemData and in the LOGIN_SETTINGS preferences. A newer version opens
 * Update_Dialog_Activity with weburl and isMust extras. Confirming downloads the APK to
 * ApkInstaller.apkfile and starts an install intent, or first the unknown-sources settings screen
 * for a result. The work runs off the main thread, so tests poll with StandIn.waitUntil, or sleep
 * and then idle the main looper, before they assert.
 */
package com.beldelin.cainiuniu.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.main.AppMain;

import com.beldelin.cainiuniu.AppResources;
import com.beldelin.cainiuniu.R;
import com.beldelin.cainiuniu.StandIn;
import com.beldelin.cainiuniu.adapter.ImagePagerAdapter;
import com.beldelin.cainiuniu.host.HostMenuActivity;
import com.beldelin.cainiuniu.util.AesUtil;
import com.beldelin.cainiuniu.view.ViewFlow;
import com.beldelin.parent.activityview.Update_Dialog_Activity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** App info and update from the stand-in server (stubs/update-server). */
@RunWith(RobolectricTestRunner.class)
public class ShellUpdateTest {
    /**
     * One server serves the whole class: it is created once before all tests and closed after
     * them. What it serves is reset for every test.
     */
    private static StandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandIn();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        // Resets the served body to the data file's text at the start of each test, so a body
        // changed by an earlier test does not carry over.
        server.serve(new String(Files.readAllBytes(StandIn.DATA), StandardCharsets.UTF_8));
        // Static URL read by the update manager. Tests reassign it to reach other endpoints or an
        // address with no server behind it.
        UpdateManagernew.app_info_url = server.appInfoUrl();
        // Static update state survives between tests in the same process, so both fields are
        // cleared before each test.
        AppMain.m_AppUpdateIsOpen = false;
        ApkInstaller.apkfile = null;
        StandIn.prepareDevice();
        // FileProvider keeps its roots per process; each test has its own cache dir.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    private static ActivityController<HostMenuActivity> startHostMenu() {
        // setup() runs create, start and resume. The controller is returned so tests can pause and
        // resume the activity to trigger another fetch.
        return StandIn.dropPermissionRequest(Robolectric.buildActivity(HostMenuActivity.class).setup());
    }

    /** A first start stores the server's data (the host menu fetches it on resume). */
    private static HostMenuActivity startAndFetch() throws Exception {
        HostMenuActivity host = startHostMenu().get();
        StandIn.waitUntil(() -> !AppMain.loginSettings.systemData.isEmpty());
        return host;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The update dialog the check opened from the host menu. */
    private static Intent updateDialogIntent(HostMenuActivity host) throws Exception {
        // Polls until the host has started some screen, then takes that intent from the shadow and
        // checks that it targets the update dialog.
        StandIn.waitUntil(() -> StandIn.nextScreen(host) != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Update_Dialog_Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void resumeFetchesTheAppInfoAndStoresAndSavesCode1Data() throws Exception {
        HostMenuActivity host = startAndFetch();
        String stored = AppMain.loginSettings.systemData;
        // The stored value is encrypted, so AesUtil decrypts it before looking for the served
        // version code 2.
        assertTrue(AesUtil.decryptAES(stored).contains("\"versionCode\": \"2\""));
        // The same encrypted string must also be persisted under system_data, which later starts
        // read back.
        assertEquals(stored, host.getSharedPreferences("LOGIN_SETTINGS", Context.MODE_PRIVATE).getString("system_data", null));
        assertTrue(server.served("GET /api/app_info 200"));
    }

    @Test
    public void minusOneANon2xxOrNonJsonReplyOrNoServerLeaveTheAppOnWhatItHad() throws Exception {
        // A first successful fetch gives the baseline that every failing fetch below must leave
        // unchanged.
        ActivityController<HostMenuActivity> controller = startHostMenu();
        StandIn.waitUntil(() -> !AppMain.loginSettings.systemData.isEmpty());
        String had = AppMain.loginSettings.systemData;

        server.serve("");
        // a 2xx reply that is no JSON (an image) must not crash the network thread either
        String[] urls = {server.appInfoUrl(), server.base + "/api/none", StandIn.noServerUrl(), server.base + "/files/banner_calc.png"};
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Any uncaught exception on any thread, including the fetch thread, is collected into
        // crashes instead of being lost. The previous handler is restored in finally so later
        // tests are not affected.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            for (String url : urls) {
                UpdateManagernew.app_info_url = url;
                // A pause and resume starts a new fetch. The sleep lets the background request
                // finish, the idle runs whatever it posted to the main thread, and the stored data
                // must still be the baseline.
                controller.pause().resume();
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(had, AppMain.loginSettings.systemData);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        assertTrue(server.served("GET /api/none 404"));
        assertTrue(server.served("GET /files/banner_calc.png 200"));
        // The failed fetches must not close the host either.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void homeTabShowsTheServersBannerImagesAndTitles() throws Exception {
        ActivityController<HostMenuActivity> controller = startHostMenu();
        StandIn.waitUntil(() -> !AppMain.loginSettings.systemData.isEmpty());
        // A second resume lets the home tab build its banner and notice from the data stored by
        // the first fetch.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        HostMenuActivity host = controller.get();
        ViewFlow flow = host.findViewById(R.id.viewflow);
        ImagePagerAdapter pages = (ImagePagerAdapter) flow.getAdapter();
        assertEquals(server.base + "/files/banner_new.png", pages.getItem(0));
        assertEquals(server.base + "/files/banner_calc.png", pages.getItem(1));
        // Polls until the image loader has actually requested the first banner from the server.
        StandIn.waitUntil(() -> server.served("GET /files/banner_new.png 200"));

        View notice = host.findViewById(R.id.notice_text);
        // The notice view rotates its titles. After each 5 seconds of looper time, its private
        // text field holds the next title from the server's list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("缩水工具2.0上线：五星条件过滤更快", ReflectionHelpers.getField(notice, "text"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("倍投计算器与推波计算器免费使用", ReflectionHelpers.getField(notice, "text"));
    }

    @Test
    public void anEmptyBannerListShowsTheDefaultBanner() throws Exception {
        // Rewrites the default data so that the banner array is empty. For example, "banner": [a,
        // b] becomes "banner": [], "unused": [a, b], so the old entries stay valid JSON under a
        // key the test does not check.
        server.serveDefault("\"banner\": [", "\"banner\": [], \"unused\": [");
        ActivityController<HostMenuActivity> controller = startHostMenu();
        StandIn.waitUntil(() -> !AppMain.loginSettings.systemData.isEmpty());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ViewFlow flow = controller.get().findViewById(R.id.viewflow);
        // With no banners, the pager's first item is the bundled asset image.
        assertEquals("file:///android_asset/images/banner1.png", ((ImagePagerAdapter) flow.getAdapter()).getItem(0));
    }

    @Test
    public void mineTabShowsTheNewerServerVersionInRedAndSharesTheServersLink() throws Exception {
        startAndFetch();
        // The second start cannot reach any server, so its mine tab can only come from the data
        // saved by the first start.
        UpdateManagernew.app_info_url = StandIn.noServerUrl();
        HostMenuActivity host = startHostMenu().get();
        TextView version = host.findViewById(AppResources.id.version_code_Tv);
        // Version 2 is newer than the installed version 1, so it is shown with the download text
        // in the red_dark color.
        assertEquals("最新版本软件下载:2", version.getText().toString());
        assertEquals(host.getResources().getColor(R.color.red_dark), version.getCurrentTextColor());

        host.findViewById(AppResources.id.share_rl).performClick();
        // Clears the screen started at launch, so the next intent read is the one from the share
        // click.
        StandIn.nextScreen(host);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享到", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text embeds the APK link from the server's data.
        assertEquals("推荐这款超好用的 App！把链接复制到自带浏览器 下载链接:" + server.base + "/files/cainiuniu-2.apk",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mineTabShowsTheInstalledVersionWhenTheServersIsNotNewer() throws Exception {
        // With the served version equal to the installed version 1, the tab shows the installed
        // version and no update dialog opens.
        server.serveDefault("\"versionCode\": \"2\"", "\"versionCode\": \"1\"");
        startAndFetch();
        HostMenuActivity host = startHostMenu().get();
        assertEquals("最新版软件下载:V1.0 (1)", text(host, AppResources.id.version_code_Tv));
        assertNull(StandIn.nextScreen(host));
    }

    @Test
    public void confirmDownloadsTheApkFromTheServerAndHandsItToTheInstaller() throws Exception {
        // Grants permission to install packages in advance, so confirming goes straight to the
        // install intent without the settings step.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        HostMenuActivity host = startHostMenu().get();
        Intent ask = updateDialogIntent(host);
        assertEquals(server.base + "/files/cainiuniu-2.apk", ask.getStringExtra("weburl"));
        // The default is true, so this only passes if the extra is present and false.
        assertFalse(ask.getBooleanExtra("isMust", true));

        Update_Dialog_Activity dialog = Robolectric.buildActivity(Update_Dialog_Activity.class, ask).setup().get();
        assertEquals(View.VISIBLE, dialog.findViewById(com.beldelin.parent.R.id.btnCancel).getVisibility());
        dialog.findViewById(com.beldelin.parent.R.id.btnConfirm).performClick();
        // Confirming closes the dialog at once; the download continues with the host as the
        // activity that starts the next screen.
        assertTrue(dialog.isFinishing());

        StandIn.waitUntil(() -> StandIn.nextScreen(host) != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent shares the downloaded file through the app's FileProvider authority
        // with read permission granted. The file must match the served APK byte for byte.
        assertEquals("com.beldelin.cainiuniu.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(Files.readAllBytes(StandIn.FILES.resolve("cainiuniu-2.apk")),
                Files.readAllBytes(ApkInstaller.apkfile.toPath()));
    }

    @Test
    public void withoutInstallPermissionTheSettingsScreenComesFirstAndItsResultInstalls() throws Exception {
        // No install permission is granted in this test, so confirming must first ask for it.
        HostMenuActivity host = startHostMenu().get();
        Update_Dialog_Activity dialog = Robolectric.buildActivity(Update_Dialog_Activity.class, updateDialogIntent(host)).setup().get();
        dialog.findViewById(com.beldelin.parent.R.id.btnConfirm).performClick();

        StandIn.waitUntil(() -> StandIn.nextScreen(host) != null);
        ShadowActivity.IntentForResult settings = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // The settings screen is started for a result with ApkInstaller's request code, which is
        // how the host recognizes the reply.
        assertEquals(ApkInstaller.REQUEST_CODE_INSTALL, settings.requestCode);

        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
        // Grants the permission and then delivers RESULT_OK, as the settings screen would on
        // return. The host must then start the APK install intent.
        shadowOf(host).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals("application/vnd.android.package-archive", shadowOf(host).getNextStartedActivity().getType());
    }

    @Test
    public void cancelClosesTheDialogAndAForcedUpdateHidesCancelAndIgnoresBack() throws Exception {
        ActivityController<Update_Dialog_Activity> asked = Robolectric.buildActivity(Update_Dialog_Activity.class,
                updateDialogIntent(startHostMenu().get())).setup();
        Update_Dialog_Activity dialog = asked.get();
        assertEquals("发现新版本，是否立即更新？", text(dialog, com.beldelin.parent.R.id.message));
        dialog.findViewById(com.beldelin.parent.R.id.btnCancel).performClick();
        assertTrue(dialog.isFinishing());
        asked.pause().stop().destroy();
        // Cancelling must never request the APK from the server.
        assertFalse(server.served("GET /files/cainiuniu-2.apk 200"));

        // With isMust true the dialog hides cancel, shows the forced-update message and ignores
        // back.
        server.serveDefault("\"isMust\": false", "\"isMust\": true");
        Intent forced = updateDialogIntent(startHostMenu().get());
        assertTrue(forced.getBooleanExtra("isMust", false));
        Update_Dialog_Activity must = Robolectric.buildActivity(Update_Dialog_Activity.class, forced).setup().get();
        assertEquals(View.GONE, must.findViewById(com.beldelin.parent.R.id.btnCancel).getVisibility());
        assertEquals(must.getString(com.beldelin.parent.R.string.update_must_message), text(must, com.beldelin.parent.R.id.message));
        // Both the down and the up events are sent, so the full back press reaches the dialog.
        must.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        must.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(must.isFinishing());
    }

    @Test
    public void dataNotEncryptedWithTheAppsKeyIsSurvived() throws Exception {
        // No server is reachable, so only the saved data can drive the screens.
        UpdateManagernew.app_info_url = StandIn.noServerUrl();
        // Data encrypted under a different key must not crash the host. The mine tab falls back to
        // the installed version and the home tab to the default banner.
        AppMain.loginSettings.systemData = encryptWithAnotherKey(new String(Files.readAllBytes(StandIn.DATA), StandardCharsets.UTF_8));
        AppMain.loginSettings.saveSettings();

        HostMenuActivity host = startHostMenu().get();
        assertFalse(host.isFinishing());
        assertEquals("最新版软件下载:V1.0 (1)", text(host, AppResources.id.version_code_Tv));
        ImagePagerAdapter pages = (ImagePagerAdapter) ((ViewFlow) host.findViewById(R.id.viewflow)).getAdapter();
        assertEquals("file:///android_asset/images/banner1.png", pages.getItem(0));
    }

    @Test
    public void aVersionCodeThatIsNoNumberIsSurvived() throws Exception {
        // A version code that does not parse as a number must not crash the host. It is treated as
        // no newer version and opens no dialog.
        server.serveDefault("\"versionCode\": \"2\"", "\"versionCode\": \"2.0-beta\"");
        startAndFetch();
        HostMenuActivity host = startHostMenu().get();
        assertFalse(host.isFinishing());
        assertEquals("最新版软件下载:V1.0 (1)", text(host, AppResources.id.version_code_Tv));
        // The sleep and idle give a background update check time to open a dialog, so the null
        // check that follows is meaningful.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StandIn.nextScreen(host));
    }

    /**
     * Encrypts the JSON with AES/CBC/PKCS5 under a key other than the app's. The result is Base64
     * of a 16-byte prefix, sized like the IV, followed by the ciphertext.
     */
    private static String encryptWithAnotherKey(String json) throws Exception {
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("ANOTHER_KEY_0000".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[iv.length + sealed.length];
        // The ciphertext is copied in after the prefix, at offset 16.
        System.arraycopy(sealed, 0, all, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(all);
    }
}
