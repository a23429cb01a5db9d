/*
 * Groups loosely related helpers behind lazily created static instances: console logging,
 * profile-installer result logging, core load error reporting, reading stored emergence ids,
 * encoding a protocol list and finishing tracked activities. Load errors pass from loadError into
 * reportLoadError, which forwards only the first error that carries details to CoreHolder and
 * remembers its code in the static errorCode. encodeProtocols relies on filterProtocols to drop
 * HTTP/1.0 before it writes anything.
 */
package app.command;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.tbs.EventTracker;
import callback.ConfirmCallback;
import okhttp3.Protocol;
import okio.Buffer;
import app.task.CoreHolder;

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


public final class CoreLoader implements ConfirmCallback {
    public static CoreLoader altInstance;
    public static Stack activityStack;
    public static CoreLoader mainInstance;
    public static CoreLoader otherInstance;
    public static CoreLoader thirdInstance;
    /**
     * -1 means no detailed error has been reported yet; the first detailed error replaces it, and
     * later ones are only logged. Being volatile, the update is seen by other threads.
     */
    public static volatile int errorCode = -1;

    /**
     * Synchronized, so concurrent first calls produce a single main instance.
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

    /**
     * True only when the VM name property is exactly "Dalvik"; a missing property gives false.
     */
    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    @Override
    public void Confirm(String text, int durationMs) {

    }

    public void logLine(Level level, String msg) {
        System.out.println("[" + level + "] " + msg);
    }

    public void logWithStackTrace(Level level, String msg, Throwable e) {
        System.out.println("[" + level + "] " + msg);
        e.printStackTrace(System.out);
    }

    public File getCacheFile(Object key) {
        return null;
    }

    public void putCacheEntry(Object key, Object entry) {
    }

    public Object newTreeSet() {
        return new TreeSet();
    }

    public void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The source must be a ParcelFileDescriptor, since any other type fails the cast with a
     * ClassCastException.
     */
    public void setMediaDataSource(MediaMetadataRetriever retriever, Object source) {

        retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    /**
     * Maps a result code to its name; code 9 and any unknown code give an empty message.
     */
    public void logProfileInstallResult(int resultCode, Serializable data) {
        String message;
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

        // Codes 6 to 8 are failures and are logged as errors with data cast to Throwable, so for
        // these codes data must be a Throwable or null.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
    }

    public void loadError(Context context, int errorCode) {
        // Passing null details means reportLoadError only logs, so this path never sets errorCode.
        reportLoadError(context, errorCode, null);
        EventTracker.log("loaderror", "" + errorCode);
    }

    /**
     * Synchronized on this instance, while errorCode is static and shared by every instance.
     */
    public synchronized void reportLoadError(Context context, int errorCode, Throwable details) {

        EventTracker.log("TbsCoreLoadStat", "[loadError] errorCode: " + errorCode + ", details:" + details);

        // Errors without details are logged above and go no further.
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
        // Opened with MODE_MULTI_PROCESS so that values written by other processes are picked up
        // on load.
        return context.getSharedPreferences("tbs_emergence", Context.MODE_MULTI_PROCESS);
    }

    public ArrayList getEmergenceIds(Context context) {
        String emergenceIds = getPrefs(context).getString("emergence_ids", "");
        ArrayList emergenceIdList = new ArrayList();
        // Splitting the empty default gives one empty string, so an empty value adds nothing.
        // Input "a;b" gives [a, b]. Trailing empty parts are dropped.
        String[] id = emergenceIds.split(";");
        if (!emergenceIds.isEmpty()) {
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
            // An identity check against the enum constant; for example, [HTTP_1_0, HTTP_1_1,
            // HTTP_2] leaves HTTP_1_1 and HTTP_2, named "http/1.1" and "h2".
            if (protocol != Protocol.HTTP_1_0) {
                supported.add(protocol);
            }
        }

        ArrayList names = new ArrayList(supported.size());
        Iterator supportedIterator = supported.iterator();

        while (supportedIterator.hasNext()) {
            Object protocol = supportedIterator.next();
            names.add(protocol.toString());
        }

        return names;
    }

    // Writes each protocol name prefixed with its length.
    public static byte[] encodeProtocols(List protocols) throws EOFException {
        Buffer buffer = new Buffer();
        ArrayList names = filterProtocols(protocols);
        Iterator iterator = names.iterator();

        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // The length is written as a single byte taken from the character count, so "http/1.1"
            // becomes the byte 8 followed by its 8 characters.
            buffer.writeByte(name.length());
            buffer.writeUtf8(name);
        }
        // Drains everything written into one array; readByteArray declares the EOFException.
        return buffer.readByteArray(buffer.size());
    }

    /**
     * activityStack must already be set. Each non-null activity is finished and the stack is then
     * emptied.
     */
    public static void finishActivities() {
        for (int i = 0, size = activityStack.size(); i < size; ++i) {
            if (activityStack.get(i) != null) {
                ((Activity) activityStack.get(i)).finish();
            }
        }
        activityStack.clear();
    }
}
