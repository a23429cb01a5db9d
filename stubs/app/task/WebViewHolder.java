/*
 * Stand-in for the embedded web-view SDK (not served by any registry): the SDK's web-view holder, here a plain
 * FrameLayout. It keeps the version-report state that TaskRunner kind 2 reads; the stored version lives in the
 * app's own preferences.
 */
package app.task;

import android.content.Context;
import android.widget.FrameLayout;

public class WebViewHolder extends FrameLayout {
    public Context context;
    public boolean forced;
    public boolean reporting;
    public int coreVersion;

    public WebViewHolder(Context context) {
        super(context);
        this.context = context;
    }

    public static int readStoredVersion(Context context) {
        return context.getSharedPreferences("tbs_core_version", Context.MODE_PRIVATE).getInt("version", -1);
    }

    public static void clearStoredVersion(Context context) {
        context.getSharedPreferences("tbs_core_version", Context.MODE_PRIVATE).edit().remove("version").apply();
    }
}
