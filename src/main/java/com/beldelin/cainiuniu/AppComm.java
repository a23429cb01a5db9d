/*
 * Application class that, when the process starts, records itself as the shared instance, opens
 * the app database and runs init. init stores the context, opens the shared preferences once,
 * creates fresh login settings and installs a CrashLogger as the default uncaught-exception
 * handler through printLogInPhone, then reads the device model. Other code reaches the running
 * application through getInstanse and the public static fields.
 */
package com.beldelin.cainiuniu;

import app.main.AppMain;

import support.CrashLogger;
import support.DeviceInfo;

import android.content.Context;
import android.os.Environment;

import com.beldelin.cainiuniu.db.AppDatabase;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import prefs.HelperMaxPreferences;
import app.model.SettingsStore;

public class AppComm extends AppMain {
    /**
     * Set in onCreate to the application object the system created. getInstanse always returns this same object.
     */
    private static AppComm appComm;
    /**
     * A reference read before a later init call keeps pointing at the previous SettingsStore.
     */
    public static SettingsStore m_sgmLoginSettings = null;
    public Context mContext;
    /**
     * Built from the external storage root when the object is constructed, so it stays fixed for
     * the life of this instance.
     */
    public String LicenseDir = (Environment.getExternalStorageDirectory() + "/sgmLicenseDir");
    /**
     * Shared mutable default of 25; any class can change it because it is public and not final.
     */
    public static int rowCount = 25;

    public static AppComm getInstanse() {
        return appComm;
    }

    /**
     * Can run more than once: the CrashLogger is created only on the first call, while each call
     * replaces its context with the one passed in.
     */
    public static void printLogInPhone(Context context) {
        if (CrashLogger.instance == null) {
            // The fields are filled before the logger is published in CrashLogger.instance.
            CrashLogger crashLogger = new CrashLogger();
            crashLogger.info = new HashMap<>();
            crashLogger.dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            CrashLogger.instance = crashLogger;
        }
        CrashLogger crashLogger2 = CrashLogger.instance;
        crashLogger2.context = context;
        // Captured before the logger replaces it, so defaultHandler holds the handler that was
        // default before the logger. A later call finds the logger itself there and keeps it.
        if (Thread.getDefaultUncaughtExceptionHandler() != crashLogger2) {
            crashLogger2.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(crashLogger2);
    }

    public void init(Context context) {
        this.mContext = context;
        if (HelperMaxPreferences.preferences == null) {
            // The preferences are opened only if unset, so the first context passed in wins.
            HelperMaxPreferences.preferences = context.getSharedPreferences("beldelin.helpermax", Context.MODE_PRIVATE);
        }
        // A new SettingsStore replaces the previous one on every init call.
        m_sgmLoginSettings = new SettingsStore();
        printLogInPhone(context);
        String str = DeviceInfo.model;
        if (str.startsWith("EMBT3C")) {
            return;
        }
        if (str.startsWith("EMBT3S")) {
            return;
        }
        if (str.startsWith("Berry")) {
            return;
        }
        if (!str.startsWith("GLXSS Pro") && !(str.startsWith("GLXSS") || str.startsWith("beldelin") || str.startsWith("M300"))) {
            if (str.startsWith("C100")) {
                return;
            }
            if (str.startsWith("T1100G")) {
                return;
            }
            if (str.startsWith("M100L")) {
                return;
            }
            if (str.startsWith("MAD")) {
                return;
            }
            if (str.startsWith("XZ001")) {
                return;
            }
            if (str.startsWith("JGMP")) {
                return;
            }
            if (str.startsWith("RDK")) {
                return;
            }
            if (str.startsWith("AOSP")) {
                return;
            }
            if (!(str.startsWith("umbrella") || str.startsWith("Umbrella") || str.startsWith("newglass") || str.startsWith("QUALCOMM"))) {
                if (str.startsWith("AR518F")) {
                    return;
                }
                if (!str.startsWith("SFG-400") && !str.startsWith("F7")) {
                    if (str.equals("msm8953 for arm64")) {
                        return;
                    }
                    if (str.equals("G200")) {
                        return;
                    }
                    if (str.contains("cyclops")) {
                        return;
                    }
                    str.contains("JIMO");
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstanse returns this object before the database or init code
        // runs.
        appComm = this;
        // Database setup happens before init, so it comes ahead of the preferences, the login
        // settings and the crash logger.
        AppDatabase.getInstance(this);
        init(this);
    }

    /**
     * Does nothing here; subclasses can override it, as they can reStartChoisePosition below.
     */
    public void delearResultCode(Context context, int resultCode) {
    }

    public void reStartChoisePosition(Context context) {
    }
}
