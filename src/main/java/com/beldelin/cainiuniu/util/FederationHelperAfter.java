/*
 * Hands login over to another installed app by starting its launcher activity with the client id,
 * this app's package name and a broadcast action name as extras. If that package is not found, it
 * shows a short toast asking the user to download it instead.
 */
package com.beldelin.cainiuniu.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

public class FederationHelperAfter {
    /**
     * federate puts its own literal copy of this string into the intent, so changing this field
     * alone does not change what is sent.
     */
    public static String broadcast_action = "com.beldelin.cainiuniu.master.login.action";

    public static void federate(Activity activity, String clientId) {
        String package_name = "com.sgm.b2e.sgs.master";
        if (isApkInstalled(activity,package_name)) {
            PackageManager pm = activity.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(package_name);
            intent.putExtra("client_id",clientId);
            intent.putExtra("page_name",activity.getPackageName());
            intent.putExtra("broadcast_action","com.beldelin.cainiuniu.master.login.action");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "请下载master！", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isApkInstalled(Context context,String bundleName) {
        // A null or empty name counts as not installed.
        if (TextUtils.isEmpty(bundleName)) {
            return false;
        }
        try {
            // Flags 0 ask only for basic info; any result means the package is installed and
            // visible to this app, and NameNotFoundException means it is not.
            context.getPackageManager().getApplicationInfo(bundleName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
