/*
 * Hosts a WebView-based browser page. onCreate parses the address from the intent, turns on
 * hardware acceleration from API 11 up and inflates the layout. It then posts message 1, 10 ms
 * later, to a handler bound to this activity. Back steps through page history before leaving, and
 * a new intent carrying data navigates the existing browser. onDestroy drops pending messages,
 * starts a background release task and destroys the system WebView. It also unhooks a static
 * configuration callback by reflection and records each stage in
 * ClipboardHelper.webViewDestroyStep.
 */
package com.beldelin.parent.activityview;

import app.task.WebViewHolder;
import app.task.MessageHandler;

import app.tbs.EventTracker;
import app.util.ClipboardHelper;

import task.dispatch.TaskRunner;

import app.browser.BrowserController;

import com.beldelin.parent.R;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Android 上提供基于WebView的浏览器
 */
public class Web_Browser_Activity extends Activity
{

    public final static int initialFlag = 0;
    public BrowserController browser;
    public URL url = null;
    public ViewGroup container = null;
    /**
     * Bound to this activity; onDestroy removes any of its messages still pending so none run
     * after teardown.
     */
    public final MessageHandler handler = new MessageHandler(7, this);
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent intent = getIntent();
        if (intent != null)
        {
            try 
            {
                // A missing or malformed extra throws here, since new URL(null) is malformed too;
                // the exception is caught, url stays null and startup goes on.
                url = new URL(intent.getStringExtra("weburl"));
            } 
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
            }
        }

        try
        {
            // SDK is the API level as text, e.g. "19" parses to 19 and passes the check; a parse
            // failure just leaves acceleration off.
            int currentapiVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
            if (currentapiVersion >= 11)
                getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        catch (Exception e)
        {
        }
        
        setContentView(R.layout.activity_tbs);

        container = (ViewGroup) findViewById(R.id.webview_container);

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        
        // Sent with a 10 ms delay, so message 1 is handled after onCreate has returned.
        handler.sendEmptyMessageDelayed(1, 10);
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (EventTracker.enabled)
        {
        }
    }
    
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            boolean nobrowse = false;
            if (browser != null)
            {
                // 外部内核不可用
                if (browser.useExternalCore)
                {
                    throw new NullPointerException();
                }
                // With no page history left, back goes to the default handling and finishes the
                // activity; otherwise the WebView steps back one page and the key is consumed.
                nobrowse = !(browser.systemWebView.canGoBack()) ? true : false;
                if(!nobrowse)
                {
                    if (browser.useExternalCore)
                    {
                        throw new NullPointerException();
                    }
                    browser.systemWebView.goBack();
                    if(Integer.parseInt(android.os.Build.VERSION.SDK)<8){
                    }
                    return true;
                }
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    
    @Override
    public final void onDestroy()
    {
        if(handler != null)
        {
            // A null token removes every pending message and callback of this handler.
            handler.removeCallbacksAndMessages(null);
        }
        if (browser != null)
        {
            try
            {
                browser.context.getApplicationInfo().packageName.contains("com.tencent.qqmusic");
            }
            catch (Throwable e)
            {
                String msg = Log.getStackTraceString(e);
                EventTracker.log("webview", "stack is " + msg);
            }
            boolean forceDestoyOld = false;
            EventTracker.log("webview", "destroy forceDestoyOld is " + forceDestoyOld);
            // Locking WebViewHolder.class orders this step against other code holding the same
            // lock; the release task only starts while the browser is unreleased and still holds a
            // nonzero handle.
            synchronized (WebViewHolder.class)
            {
                // webViewDestroyStep is a shared progress marker; its last value shows the last
                // teardown stage reached.
                ClipboardHelper.webViewDestroyStep = "new01";
                if (!browser.released && browser.handle != 0)
                {
                    // TaskRunner code 2 runs on its own thread, so onDestroy does not wait for the
                    // release to finish.
                    new Thread(new TaskRunner(2, browser)).start();
                }
                ClipboardHelper.webViewDestroyStep = "new02";
            }
            if (browser.useExternalCore)
            {
                ClipboardHelper.webViewDestroyStep = "new08";
                throw new NullPointerException();
            }
            ClipboardHelper.webViewDestroyStep = "new03";
            // The WebView is destroyed right after the release task is started, not after it
            // completes.
            browser.systemWebView.destroy();
            ClipboardHelper.webViewDestroyStep = "new04";

            try
            {
                EventTracker.log("sdkreport", "webview.destroyImplNow mQQMusicCrashFix is " + false);
                
                // If either internal class or field cannot be found, the exception is caught and
                // webViewDestroyStep ends as "new07".
                Field field1 = Class.forName("android.webkit.BrowserFrame").getDeclaredField("sConfigCallback");
                field1.setAccessible(true);
                // The field is static, so get and set take null as their target.
                ComponentCallbacks callbacks = (ComponentCallbacks) field1.get(null);
                ClipboardHelper.webViewDestroyStep = "new05";
                if (callbacks != null)
                {
                    // The callback is cleared from the static field and then removed from
                    // ViewRoot's static list, so neither still holds it after the WebView is gone.
                    field1.set(null, null);

                    Class clazz = Class.forName("android.view.ViewRoot");
                    Field field2 = clazz.getDeclaredField("sConfigCallbacks");
                    field2.setAccessible(true);
                    Object configCallbacks = field2.get(null);
                    if (configCallbacks != null)
                    {
                        List mConfigCallbacks = (List) configCallbacks;
                        // Locks the list object itself while removing from it.
                        synchronized (mConfigCallbacks)
                        {
                            mConfigCallbacks.remove(callbacks);
                        }
                    }
                }
                // new06 means the reflection ran without an exception, whether or not a callback
                // was present.
                ClipboardHelper.webViewDestroyStep = "new06";
            }
            catch (Exception e)
            {
                ClipboardHelper.webViewDestroyStep = "new07";
            }

        }

        // The superclass teardown runs last, after the WebView work above.
        super.onDestroy();
    }
    @Override
    public final void onNewIntent(Intent intent)
    {
        // Only a data URI is used; intents without one, or arriving before browser is set, are
        // ignored, and getIntent still returns the launching intent since setIntent is not called.
        if(intent != null && browser != null)
        {
            Uri uri = intent.getData();
            if(uri != null)
            {
                browser.navigate(uri.toString());
            }
        }
    }

}
