/*
 * Talks to a reader engine whose classes come from a separate class loader. isX5Available calls a
 * static method on the shell proxy class by reflection and lets reflection exceptions propagate.
 * initReader passes the activity, the bridge and this helper to the engine's init method. A null
 * input or a non-Boolean reply gives false with an error log.
 */
package app.task;

import android.content.Context;
import android.util.Log;

import com.beldelin.parent.activityview.beldelin_WebView_Activity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.reader.TbsReaderBridge;

public final class TbsReaderHelper {
    public TbsReaderBridge readerEngine;

    public boolean isX5Available() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // setAccessible is applied before invoking with a null receiver, since the method is
        // static.
        Method method = this.readerEngine.classLoader.loadClass("com.tencent.tbs.tbsshell.WebCoreProxy").getMethod("canUseX5", new Class[0]);
        method.setAccessible(true);
        Object invoke = method.invoke(null, new Object[0]);
        return (Boolean) invoke;
    }

    public boolean initReader(Object obj, beldelin_WebView_Activity activity) {
        TbsReaderBridge tbsReaderBridge = this.readerEngine;
        if (tbsReaderBridge == null || obj == null) {
            Log.e("ReaderWizard", "initTbsReader:Unexpect null object!");
            return false;
        }
        // The Boolean from the engine decides success.
        Object call = tbsReaderBridge.call(obj, "init", new Class[]{Context.class, TbsReaderBridge.class, Object.class}, activity, tbsReaderBridge, this);
        if (call instanceof Boolean) {
            return ((Boolean) call).booleanValue();
        }
        Log.e("ReaderWizard", "Unexpect return value type of call initTbsReader!");
        return false;
    }
}
