/*
 * Stand-in for the embedded web-view SDK (not served by any registry): the version of the installed web core.
 * No core is installed here: status -1, version 0.
 */
package app.version;

import android.content.Context;

public class TbsVersionInfo {
    public String versionName = "0";
    public long versionCode;
    public int status = -1;

    public static TbsVersionInfo getVersionInfo(Context context) {
        return new TbsVersionInfo();
    }
}
