package com.beldelin.parent.activityview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.beldelin.parent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private static final String HELP = "file:///android_asset/describe.html";

    private Web_Browser_Activity openBrowser() {
        Intent intent = new Intent().putExtra("weburl", HELP);
        Web_Browser_Activity activity = Robolectric.buildActivity(Web_Browser_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return activity;
    }

    private static void pressBack(Web_Browser_Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browserLoadsTheGivenPageIntoTheContainer() {
        Web_Browser_Activity activity = openBrowser();
        ViewGroup container = activity.findViewById(R.id.webview_container);
        assertEquals(1, container.getChildCount());
        assertEquals(HELP, shadowOf(activity.browser.systemWebView).getLastLoadedUrl());
    }

    @Test
    public void backWalksTheHistoryThenCloses() {
        Web_Browser_Activity activity = openBrowser();
        WebView webView = activity.browser.systemWebView;
        ShadowWebView shadow = shadowOf(webView);
        shadow.setCanGoBack(true);
        pressBack(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        shadow.setCanGoBack(false);
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonClosesAndDestroyReleasesTheWebView() {
        ActivityController<Web_Browser_Activity> controller = Robolectric.buildActivity(Web_Browser_Activity.class,
                new Intent().putExtra("weburl", HELP)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        Web_Browser_Activity activity = controller.get();
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        WebView webView = activity.browser.systemWebView;
        controller.pause().stop().destroy();
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void readerReportsAnUnsupportedDocumentAndStaysOpenEmpty() {
        Intent intent = new Intent().putExtra("url", "/sdcard/Download/plan.docx");
        beldelin_WebView_Activity activity = Robolectric.buildActivity(beldelin_WebView_Activity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("plan.docx", new java.io.File(activity.fileUrl).getName());
        assertEquals(1, activity.container.getChildCount());
        assertEquals(0, activity.readerHelper.getChildCount());
        assertTrue(activity.readerHelper.readerObject == null);
    }

    @Test
    public void readerWithoutAnUrlDoesNotCrash() {
        beldelin_WebView_Activity activity = Robolectric.buildActivity(beldelin_WebView_Activity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertEquals("", activity.fileUrl);
    }
}
