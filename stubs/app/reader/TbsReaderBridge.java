/*
 * Stand-in for the embedded web-view SDK (not served by any registry): reflective calls into the reader plug-in
 * through its class loader.
 */
package app.reader;

import android.util.Log;
import java.lang.reflect.Method;

public class TbsReaderBridge {
    public ClassLoader classLoader;

    public TbsReaderBridge(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public Object callStatic(String className, String name, Class<?>[] types, Object... args) {
        try {
            Method method = classLoader.loadClass(className).getMethod(name, types);
            return method.invoke(null, args);
        } catch (Throwable e) {
            Log.e("TbsReaderBridge", "callStatic " + className + "." + name + " failed", e);
            return null;
        }
    }

    public Object callInstance(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.invoke(target, args);
        } catch (Throwable e) {
            Log.e("TbsReaderBridge", "call " + name + " failed", e);
            return null;
        }
    }

    public Object call(Object target, String name, Class<?>[] types, Object... args) {
        return callInstance(target, name, types, args);
    }
}
