package support;

import android.os.Build;

/** Facts about the device the app runs on. */
public class DeviceInfo {
    /** The end-user name of the device, never null. */
    public static String model = Build.MODEL == null ? "" : Build.MODEL;
}
