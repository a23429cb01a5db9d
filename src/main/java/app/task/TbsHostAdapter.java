/*
 * Provides small factories and callbacks for several interfaces; among the instance methods, only
 * create reads the type field. The static side keeps one process-wide instance beside the platform
 * CookieSyncManager. createInstance2 must run before getInstance2, and it also asks the core proxy
 * to create its sync manager when the core is usable.
 */
package app.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.webkit.CookieSyncManager;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.bitmap.BitmapProvider;
import app.json.ObjectConstructor;
import app.loader.DataLoader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.RemoteUrl;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.model.RetainedModel;
import app.pool.ObjectFactory;
import app.pool.ObjectResetter;
import app.stream.UrlStreamLoader;
import app.tbs.EventTracker;
import app.tbs.HttpResponseListener;
import app.video.ByteBufferDataSource;
import app.video.RetrieverInitializer;

public class TbsHostAdapter implements ObjectFactory, HttpResponseListener, androidx.lifecycle.t_2, ObjectConstructor, MenuCallback, BitmapProvider, LoaderFactory, RetrieverInitializer, ObjectResetter {
    /**
     * This is refreshed on every createInstance2 call, even when the cached instance is returned.
     */
    public static CookieSyncManager cookieSyncManager;
    /**
     * Set true only after the proxy call has run. While it is false, each createInstance2 builds a
     * new instance, so a call made after the core loads retries the proxy.
     */
    public static boolean cookieSyncCreated;
    public static TbsHostAdapter instance;
    public final int type;

    /**
     * The synchronized method and the inner block share the class lock. The proxy gets the
     * application context, not the caller's context.
     */
    public static synchronized TbsHostAdapter createInstance2(Context context) {
        TbsHostAdapter tbsHostAdapter;
        synchronized (TbsHostAdapter.class) {
            cookieSyncManager = CookieSyncManager.createInstance(context);
            if (instance == null || !cookieSyncCreated) {
                Context applicationContext = context.getApplicationContext();
                tbsHostAdapter = new TbsHostAdapter(0);
                TbsCore tbsCore = TbsCore.getInstance();
                if (tbsCore != null && tbsCore.isAvailable()) {
                    tbsCore.getProxy().invoker.invoke("com.tencent.tbs.tbsshell.WebCoreProxy", "cookieSyncManager_createInstance", new Class[]{Context.class}, applicationContext);
                    cookieSyncCreated = true;
                }
                instance = tbsHostAdapter;
            } else {
                tbsHostAdapter = instance;
            }
        }
        return tbsHostAdapter;
    }

    /**
     * Throws IllegalStateException until createInstance2 has run at least once.
     */
    public static synchronized TbsHostAdapter getInstance2() {
        TbsHostAdapter tbsHostAdapter;
        synchronized (TbsHostAdapter.class) {
            tbsHostAdapter = instance;
            if (tbsHostAdapter == null) {
                throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
            }
        }
        return tbsHostAdapter;
    }

    @Override
    public androidx.lifecycle.s_2 a(Class cls) {
        return new RetainedModel();
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        return false;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        // Each request allocates a new bitmap, with no pooling.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void initialize(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // obj must be a ByteBuffer, or a ClassCastException is thrown.
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
    }

    @Override
    public Bitmap obtainDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void release(Bitmap bitmap) {
        // Bitmaps are never reused, so releasing one just frees its pixels.
        bitmap.recycle();
    }

    @Override
    public void clear() {
    }

    @Override
    public Object create() {
        // Type 7 yields an empty LinkedHashMap; every other type, including 0 from
        // createInstance2, yields an ArrayList.
        switch (this.type) {
            case 7:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }

    @Override
    public void reset(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public void trim(int level) {
    }

    @Override
    public DataLoader build(LoaderRegistry registry) {
        // Wraps the registry's RemoteUrl-to-InputStream loader in a UrlStreamLoader.
        return new UrlStreamLoader(registry.build(RemoteUrl.class, InputStream.class));
    }

    @Override
    public void onHttpResponse(int responseCode) {
        // Only logs the code; nothing is stored or reported.
        EventTracker.log("TbsDownload", "[TbsApkDownloadStat.reportTbsLog] httpResponseCode=" + responseCode);
    }

    public TbsHostAdapter(int type) {
        this.type = type;
    }
}
