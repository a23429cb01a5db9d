/*
 * Stand-in for the embedded web-view SDK (not served by any registry): the loader of the SDK's document-reader
 * plug-in. No plug-in can be had here, so init leaves loaded false and holder null: every document type is then
 * reported as not supported, as on a device without the plug-in.
 */
package app.task;

import android.content.Context;
import app.plugin.PluginHolder;

public class TbsLoader {
    private static TbsLoader instance;
    public boolean loaded;
    public PluginHolder holder;

    public static synchronized TbsLoader getInstance(boolean create) {
        if (instance == null && create) {
            instance = new TbsLoader();
        }
        return instance == null ? new TbsLoader() : instance;
    }

    public void init(Context context, boolean fromReader) {
        loaded = holder != null;
    }
}
