package support;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Default uncaught-exception handler: writes the crash with some device facts to
 * files/crash/crash-<time>.log and then hands the exception to the handler that was default before.
 */
public class CrashLogger implements Thread.UncaughtExceptionHandler {
    public static CrashLogger instance;
    public HashMap<String, String> info;
    public SimpleDateFormat dateFormat;
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            info.put("model", DeviceInfo.model);
            info.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            info.put("thread", thread.getName());
            StringWriter text = new StringWriter();
            PrintWriter out = new PrintWriter(text);
            for (Map.Entry<String, String> e : info.entrySet()) {
                out.println(e.getKey() + "=" + e.getValue());
            }
            ex.printStackTrace(out);
            out.flush();
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            try (FileWriter w = new FileWriter(new File(dir, "crash-" + dateFormat.format(new Date()) + ".log"))) {
                w.write(text.toString());
            }
        } catch (Exception ignored) {
            // Logging a crash must never hide the crash itself.
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
