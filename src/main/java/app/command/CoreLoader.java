package app.command;

import D2.f_2;

import F2.h_2;

import J1.i_2;

import T.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.log.EventTracker;
import app.task.CoreHolder;

import b2.k_2;

import e1.m_2;

import java.io.EOFException;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.TreeSet;
import java.util.logging.Level;

import q2.r_2;

import t0.B_2;

/**
 * One class implements several callback interfaces. Most of these methods only log or do nothing.
 */
public final class CoreLoader implements h_2, e_2, r1.b, m_2, o0.a_2, B_2 {
    public static CoreLoader altInstance;
    public static Stack activityStack;
    public static CoreLoader mainInstance;
    public static CoreLoader otherInstance;
    public static CoreLoader thirdInstance;
    /**
     * -1 means no error has been reported yet. Only the first error that carries details is
     * reported; later ones are only logged.
     */
    public static volatile int errorCode = -1;
    public static EntryFilter loader;

    /**
     * Synchronized, so concurrent first calls get the same instance.
     */
    public static synchronized CoreLoader getInstance() {
        if (mainInstance == null) {
            mainInstance = new CoreLoader();
        }
        return mainInstance;
    }

    public static CoreLoader getOtherInstance() {
        if (otherInstance == null) {
            otherInstance = new CoreLoader();
        }
        return otherInstance;
    }

    public static CoreLoader getAltInstance() {
        if (altInstance == null) {
            altInstance = new CoreLoader();
        }
        return altInstance;
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public void Confirm(String text, int durationMs) {

    }

    @Override
    public void a(Level level, String msg) {
        System.out.println("[" + level + "] " + msg);
    }

    @Override
    public void d(Level level, String msg, Throwable e) {
        System.out.println("[" + level + "] " + msg);
        // e must not be null, or printStackTrace throws NullPointerException.
        e.printStackTrace(System.out);
    }

    @Override
    public File b(j0.e_2 key) {
        return null;
    }

    @Override
    public void c(j0.e_2 key, i_2 entry) {
    }

    @Override
    public Object i() {
        return new TreeSet();
    }

    @Override
    public void j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void e(MediaMetadataRetriever retriever, Object source) {

        // source must be a ParcelFileDescriptor, or the cast throws ClassCastException.
        retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public void f(int resultCode, Serializable data) {
        String message;
        // Code 9 and any unlisted code map to an empty message.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }

        // Codes 6 to 8 are failures whose data is cast to Throwable. Data of any other type throws
        // ClassCastException.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    public void loadError(Context context, int errorCode) {
        // With null details, reportLoadError only logs. It never sets errorCode or reports, so
        // only the "loaderror" event records this code.
        reportLoadError(context, errorCode, null);
        EventTracker.log("loaderror", "" + errorCode);
    }

    public synchronized void reportLoadError(Context context, int errorCode, Throwable details) {

        EventTracker.log("TbsCoreLoadStat", "[loadError] errorCode: " + errorCode + ", details:" + details);

        if (details != null) {
            // 仅当errorCode为-1时需要上报
            if (CoreLoader.errorCode == -1) {
                CoreLoader.errorCode = errorCode;
                CoreHolder.getInstance(context).reportError(errorCode, details);
                EventTracker.debug("TbsCoreLoadStat", CoreLoader.errorCode + " report success!");
            } else {
                EventTracker.info("TbsCoreLoadStat", CoreLoader.errorCode + " is reported, others will be saved in local TbsLog!");
            }
        }
    }

    public synchronized SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("tbs_emergence", 4);
    }

    public ArrayList getEmergenceIds(Context context) {
        String emergenceIds = getPrefs(context).getString("emergence_ids", "");
        ArrayList emergenceIdList = new ArrayList();
        // Splitting the empty default gives one empty string, so the list then holds a single "".
        // Input "a;b" gives [a, b]. Trailing empty parts are dropped.
        String[] id = emergenceIds.split(";");
        if (id.length > 0) {
            emergenceIdList.addAll(Arrays.asList(id));
        }

        return emergenceIdList;
    }

    // Drops HTTP/1.0 and returns the names of the remaining protocols.
    public static ArrayList filterProtocols(List protocols) {
        ArrayList supported = new ArrayList();
        Iterator iterator = protocols.iterator();

        while (iterator.hasNext()) {
            Object protocol = iterator.next();
            if (((r_2) protocol) != r_2.HTTP_1_0) {
                supported.add(protocol);
            }
        }

        ArrayList names = new ArrayList(k_2.H(supported));
        Iterator supportedIterator = supported.iterator();

        while (supportedIterator.hasNext()) {
            Object protocol = supportedIterator.next();
            names.add(((r_2) protocol).b);
        }

        return names;
    }

    // Writes each protocol name prefixed with its length.
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        f_2 buffer = new f_2();
        ArrayList names = filterProtocols(protocols);
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // The length is name.length(), a character count. It matches the byte count only for
            // ASCII names.
            buffer.M(name.length());
            buffer.Q(name);
        }
        return buffer.B(buffer.c);
    }

    public static void finishActivities() {
        // activityStack must be non-null. Each non-null activity is finished before the stack is
        // cleared.
        for (int i = 0, size = activityStack.size(); i < size; ++i) {
            if (activityStack.get(i) != null) {
                ((Activity) activityStack.get(i)).finish();
            }
        }
        activityStack.clear();
    }
}
