/*
 * Stand-in for the embedded web-view SDK (not served by any registry): its core-version report, which here goes
 * to the log instead of the SDK's statistics server.
 */
package app.stats;

import android.content.Context;
import app.tbs.EventTracker;

public class VersionReport {
    public static void send(Context context, int coreVersion, boolean forced, long elapsed) {
        EventTracker.log("sdkreport", context.getPackageName() + " core " + coreVersion + " forced " + forced + " " + elapsed);
    }
}
