package app.task;

import android.content.Context;
import app.tbs.EventTracker;

/** Holder of the web core's load state: one per process; load errors are reported to the log. */
public class CoreHolder {
    private static CoreHolder instance;
    public Context context;

    public static synchronized CoreHolder getInstance(Context context) {
        if (instance == null) {
            instance = new CoreHolder();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void reportError(int errorCode, Throwable details) {
        EventTracker.log("TbsCoreLoadStat", "report error " + errorCode + ": " + details);
    }
}
