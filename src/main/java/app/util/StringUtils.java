package app.util;

import android.Manifest;

public class StringUtils {
    /** Runtime permissions the host menu requests on start (request code 101). */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA};

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
