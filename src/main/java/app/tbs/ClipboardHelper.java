/*
 * Static helpers for a downloadable browser core, for HTTP handling and for text views, plus a set
 * of view callbacks for subclasses. An APK's version comes from a backup file name, then a config
 * asset inside the archive, then the package manager; verifyTbsApk pairs that version with a
 * signature check. postRequest drives network calls: it appends a key to the URL, encrypts the
 * body, opens a POST connection, writes the body and decodes the reply, and its encrypt flag must
 * match on both sides. The static fields cacheDir, extraParams and buildModel are shared by every
 * caller without locking.
 */
package app.tbs;

import app.compat.NotificationHelper;
import app.compat.NotificationStatus;
import app.compat.PermissionCompat;
import app.elevation.OffsetSetting;
import app.util.TextRenderer;
import app.http.HttpProtocol;
import app.io.Base64Table;
import app.io.ByteData;
import app.io.TimeoutNode;
import app.range.EntryFilter;
import app.range.StepProgression;
import app.shape.AltFilter;
import app.shape.DefaultFilter;
import app.shape.ViewConfig;
import app.shape.ViewState;
import app.strings.CharsetHolder;
import app.strings.StringExtensions;
import app.task.ApkSwitchConfig;
import app.task.StorageUtils;
import app.task.TbsConfig;
import app.task.TbsDownloadManager;
import app.text.TextParams;
import app.view.ElevationCompat;
import app.view.ViewCallback;
import app.view.ViewSupport;
import app.widget.TextHost;

import task.dispatch.ActionModeCallbackWrapper;
import task.dispatch.LocaleCompat;
import task.dispatch.TextBreakCompat;
import task.dispatch.TextPrecompute;

import androidx.fragment.app.FragmentActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

public abstract class ClipboardHelper implements ViewCallback {
    /**
     * Set only by initCacheDir, and only while it is still null; it stays null when the process
     * check fails or the directory can't be created.
     */
    public static File cacheDir;
    /**
     * Ampersand-joined parameter string built up by appendExtraParam; starts empty.
     */
    public static String extraParams = "";
    /**
     * In-memory cache for getBuildModel; an empty value means the preference and Build.MODEL
     * haven't been consulted yet.
     */
    public static String buildModel = "";
    public static String pendingValue = "";

    public static void dispatchEvent(List list, androidx.lifecycle.i_2 source, androidx.lifecycle.e_2 event, androidx.lifecycle.h_2 registry) {
        if (list != null) {
            int last = list.size() - 1;
            if (last >= 0) {
                ((androidx.lifecycle.a_2) list.get(last)).getClass();
                throw null;
            }
        }
    }

    /**
     * Below API 33 the notification permission is not a runtime permission, so it is answered from
     * whether notifications are enabled: 0 when enabled and -1 otherwise, the same values
     * PackageManager uses for granted and denied. Every other permission, and this one on API 33
     * and above, goes to Context.checkPermission for the current pid and uid.
     */
    public static int checkPermissionCompat(Context context, String s) {
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals((CharSequence) "android.permission.POST_NOTIFICATIONS", (CharSequence) s)) {
            return NotificationStatus.isEnabled(new NotificationHelper(context).notificationManager) ? 0 : -1;
        }
        return context.checkPermission(s, android.os.Process.myPid(), android.os.Process.myUid());
    }

    /**
     * Only type 1 yields AltFilter; any other value, including 0 or a negative number, yields
     * DefaultFilter.
     */
    public static ResultRenderer createLoader(int type) {
        if (type != 1) {
            return new DefaultFilter();
        }
        return new AltFilter();
    }

    /**
     * Lookup runs in three levels: the static cache, then the "bmo" key in the private "sai"
     * preferences, then Build.MODEL. A value from Build.MODEL is written back so later calls, even
     * after a restart, take it from preferences. If anything throws, whatever buildModel holds at
     * that moment is returned, which may still be empty.
     */
    public static String getBuildModel(Context context) {
        if (!TextUtils.isEmpty(buildModel)) {
            Log.d("TbsUtils", "getBuildModel cache is " + buildModel);
            return buildModel;
        }
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("sai", Context.MODE_PRIVATE);
            buildModel = sharedPreferences.getString("bmo", "");
            if (TextUtils.isEmpty(buildModel)) {
                buildModel = Build.MODEL;
                Log.d("TbsUtils", "getBuildModel is " + buildModel);
                LogHelper.log("TbsUtils", "getBuildModel is " + buildModel);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("bmo", buildModel);
                // commit() writes synchronously, so this first-time path blocks the caller until
                // the preference file is saved.
                edit.commit();
            } else {
                Log.d("TbsUtils", "getBuildModel sp is " + buildModel);
            }
        } catch (Throwable th) {
            LogHelper.log("TbsUtils", "stack is " + Log.getStackTraceString(th));
        }
        return buildModel;
    }

    /**
     * Reads the "rrff" flag with a default of false, then registers a ConfigListener of kind 9
     * under id 1006 with the download manager. If registration throws, the flag already read is
     * still returned.
     */
    public static boolean isReadResponseFromFileEnable(Context context) {
        boolean z = false;
        try {
            z = context.getSharedPreferences("sai", Context.MODE_PRIVATE).getBoolean("rrff", false);
            Log.d("TbsUtils", "isReadResponseFromFileEnable is " + z);
            LogHelper.log("TbsUtils", "isReadResponseFromFileEnable is " + z);
            TbsDownloadManager.getInstance().addListener(context, 1006, new ConfigListener(9, context));
        } catch (Throwable th) {
            LogHelper.log("TbsUtils", "stack is " + Log.getStackTraceString(th));
        }
        return z;
    }

    /**
     * Same pattern as isReadResponseFromFileEnable, but the "scfh" flag defaults to true and two
     * listeners are registered: id 1003 with kind 6 and id 1009 with kind 7.
     */
    public static boolean isStableCoreForHostEnable(Context context) {
        boolean z = true;
        try {
            z = context.getSharedPreferences("sai", Context.MODE_PRIVATE).getBoolean("scfh", true);
            Log.d("TbsUtils", "isStableCoreForHostEnable is " + z);
            LogHelper.log("TbsUtils", "isStableCoreForHostEnable is " + z);
            TbsDownloadManager instance = TbsDownloadManager.getInstance();
            instance.addListener(context, 1003, new ConfigListener(6, context));
            instance.addListener(context, 1009, new ConfigListener(7, context));
        } catch (Throwable th) {
            LogHelper.log("TbsUtils", "stack is " + Log.getStackTraceString(th));
        }
        return z;
    }

    /**
     * Reads the "ucup" flag, defaulting to true, and registers a ConfigListener of kind 8 under id
     * 1005.
     */
    public static boolean isUploadCoreUpdateEnable(Context context) {
        boolean z = true;
        try {
            z = context.getSharedPreferences("sai", Context.MODE_PRIVATE).getBoolean("ucup", true);
            Log.d("TbsUtils", "isUploadCoreUpdateEnable is " + z);
            LogHelper.log("TbsUtils", "isUploadCoreUpdateEnable is " + z);
            TbsDownloadManager.getInstance().addListener(context, 1005, new ConfigListener(8, context));
        } catch (Throwable th) {
            LogHelper.log("TbsUtils", "stack is " + Log.getStackTraceString(th));
        }
        return z;
    }

    /**
     * Matching is exact and case-sensitive, so "HTTP/1.1" in upper case throws IOException; a null
     * argument throws NullPointerException from equals.
     */
    public static HttpProtocol parseProtocol(String protocol) throws IOException {
        String str = protocol;
        if (str.equals("http/1.0")) {
            return HttpProtocol.HTTP_1_0;
        } else if (str.equals("http/1.1")) {
            return HttpProtocol.HTTP_1_1;
        } else if (str.equals("h2_prior_knowledge")) {
            return HttpProtocol.H2_PRIOR_KNOWLEDGE;
        } else if (str.equals("h2")) {
            return HttpProtocol.HTTP_2;
        } else if (str.equals("spdy/3.1")) {
            return HttpProtocol.SPDY_3;
        } else {
            if (str.equals("quic")) {
                return HttpProtocol.QUIC;
            }
            throw new IOException("Unexpected protocol: ".concat(str));
        }
    }

    /**
     * Accepts "HTTP/1.x CODE MESSAGE" or "ICY CODE MESSAGE". Example: "HTTP/1.1 404 Not Found" has
     * a space at index 8 and minor version 1, giving HTTP_1_1, code substring(9, 12) = 404, a
     * space at index 12 and message substring(13) = "Not Found". "HTTP/1.0 200" gives an empty
     * message, and an ICY line keeps HTTP_1_0.
     */
    public static androidx.room.t_2 parseStatusLine(String statusLine) throws ProtocolException {
        boolean http1 = StringExtensions.startsWith(statusLine, "HTTP/1.", false);
        HttpProtocol protocol = HttpProtocol.HTTP_1_0;
        int codeStart;
        if (http1) {
            codeStart = 9;
            // Index 8 must be the space between the version and the code, and the line needs at
            // least nine characters before charAt is reached.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // Subtracting 48 turns the ASCII digit into its value; any character other than '0' or
            // '1' gives another number and is rejected.
            int minorVersion = statusLine.charAt(7) - 48;
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = HttpProtocol.HTTP_1_1;
            }
        } else {
            // Shoutcast-style responses start with "ICY "
            if (!StringExtensions.startsWith(statusLine, "ICY ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            codeStart = 4;
        }
        // The status code is always exactly three characters, beginning at codeStart.
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int code;
        try {
            code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        String message;
        if (statusLine.length() > codeEnd) {
            // Text after the code must be separated by a space; "HTTP/1.1 2000" is rejected here.
            if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            // codeStart + 4 equals codeEnd + 1, which skips the separating space.
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new androidx.room.t_2(protocol, code, message);
    }

    /**
     * On API 28 and above the params come straight from the host through TextPrecompute. Otherwise
     * they are built from a copy of the host paint, its break strategy and hyphenation frequency,
     * and a direction heuristic. Password fields are always LTR; other fields follow the view's
     * text direction setting.
     */
    public static TextParams createTextLayoutParams(TextHost host) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextParams(TextPrecompute.buildParams(host));
        }

        // Copying the paint keeps later changes to the host's paint from altering the returned
        // params.
        TextPaint textPaint = new TextPaint(host.getPaint());
        TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = TextBreakCompat.getBreakStrategy(host);
        int hyphenationFrequency = TextBreakCompat.getHyphenationFrequency(host);

        if (host.getTransformationMethod() instanceof PasswordTransformationMethod) {
            textDir = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= 28 && (host.getInputType() & 0x0F) == 0x03) {
            byte directionality = Character.getDirectionality(TextPrecompute.getLocaleTags(LocaleCompat.wrap(host.getTextLocale()))[0].codePointAt(0));
            if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                textDir = TextDirectionHeuristics.RTL;
            } else {
                textDir = TextDirectionHeuristics.LTR;
            }
        } else {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; it decides the first-strong default
            // below.
            boolean defaultRtl = (host.getLayoutDirection() == 1);
            // Cases follow the View.TEXT_DIRECTION_* values: 2 any-RTL, 3 LTR, 4 RTL, 5 locale, 6
            // first-strong LTR and 7 first-strong RTL. Inherit (0), first-strong (1) and unknown
            // values follow the layout direction.
            switch (host.getTextDirection()) {
                case 2:
                    textDir = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case 3:
                    textDir = TextDirectionHeuristics.LTR;
                    break;
                case 4:
                    textDir = TextDirectionHeuristics.RTL;
                    break;
                case 5:
                    textDir = TextDirectionHeuristics.LOCALE;
                    break;
                case 6:
                    // Leaves the FIRSTSTRONG_LTR chosen at initialisation in place.
                    break;
                case 7:
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    textDir = defaultRtl ? TextDirectionHeuristics.FIRSTSTRONG_RTL : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                    break;
            }
        }

        return new TextParams(textPaint, textDir, breakStrategy, hyphenationFrequency);
    }

    /**
     * Produces a pin of the form "sha256/" plus a base64 string of the SHA-256 hash of the public
     * key's encoded bytes. The range copy spans the whole array, so the whole encoding is hashed.
     * A SHA-256 digest is 32 bytes, so the result always has 44 characters after the prefix and
     * ends in one '='.
     */
    public static String getPublicKeyPin(X509Certificate certificate) throws NoSuchAlgorithmException {
        StringBuilder builder = new StringBuilder();
        builder.append("sha256/");
        ByteData empty = ByteData.EMPTY;
        byte[] encoded = certificate.getPublicKey().getEncoded();
        int length = encoded.length;
        long size = encoded.length;
        int i = 0;
        ResultRenderer.checkBounds(size, 0, length);
        checkToIndex(length, encoded.length);
        byte[] keyBytes = Arrays.copyOfRange(encoded, 0, length);
        ByteData keyData = new ByteData(keyBytes);
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.update(keyBytes, 0, keyData.size());
        byte[] digest = instance.digest();
        new ByteData(digest);

        // Base64 encoding of the digest
        byte[] map = Base64Table.ALPHABET;
        // (n + 2) / 3 * 4 rounds up to whole four-character groups; for 32 bytes this is 34 / 3 =
        // 11 groups, or 44 bytes.
        byte[] out = new byte[(digest.length + 2) / 3 * 4];
        // end is the largest multiple of three; for 32 bytes it is 30, leaving two bytes for the
        // padded tail.
        int end = digest.length - digest.length % 3;
        int outIndex = 0;
        while (i < end) {
            byte b1 = digest[i];
            byte b2 = digest[i + 1];
            byte b3 = digest[i + 2];
            i += 3;
            // Each three bytes split into four 6-bit indices into Base64Table.ALPHABET; masking
            // with 0xff stops negative bytes from sign-extending into the index.
            out[outIndex] = map[(b1 & 0xff) >> 2];
            out[outIndex + 1] = map[(b1 & 3) << 4 | (b2 & 0xff) >> 4];
            out[outIndex + 2] = map[(b2 & 0xf) << 2 | (b3 & 0xff) >> 6];
            out[outIndex + 3] = map[b3 & 0x3f];
            outIndex += 4;
        }
        int remainder = digest.length - end;
        // One leftover byte fills two characters followed by two '=' signs.
        if (remainder == 1) {
            byte b1 = digest[i];
            out[outIndex] = map[(b1 & 0xff) >> 2];
            out[outIndex + 1] = map[(b1 & 3) << 4];
            out[outIndex + 2] = '=';
            out[outIndex + 3] = '=';
        } else if (remainder == 2) {
            byte b1 = digest[i];
            byte b2 = digest[i + 1];
            out[outIndex] = map[(b1 & 0xff) >> 2];
            out[outIndex + 1] = map[(b1 & 3) << 4 | (b2 & 0xff) >> 4];
            out[outIndex + 2] = map[(b2 & 0xf) << 2];
            out[outIndex + 3] = '=';
        }
        Charset charset = CharsetHolder.CHARSET;
        builder.append(new String(out, charset));
        return builder.toString();
    }

    /**
     * resolveRefs is true, so references in the theme are followed to their final value; returns
     * null when the theme doesn't define the attribute.
     */
    public static TypedValue resolveThemeAttribute(Context context, int i) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(i, value, true)) {
            return value;
        }
        return null;
    }

    /**
     * Returns the raw data word of the resolved attribute. A missing attribute throws
     * IllegalArgumentException naming str and the attribute's resource name, not a default value.
     */
    public static int getThemeAttrData(int i, Context context, String str) {
        TypedValue resolveThemeAttribute = resolveThemeAttribute(context, i);
        if (resolveThemeAttribute != null) {
            return resolveThemeAttribute.data;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{str, context.getResources().getResourceName(i)}));
    }

    /**
     * Sets top padding so the first baseline sits i pixels below the view's top. Below API 28 the
     * font's top, or its ascent when font padding is off, is negative, so the padding is i + top.
     * Example: ascent -20 and i 32 give a top padding of 12. When i is not greater than |top|,
     * padding is left unchanged. A negative i throws IllegalArgumentException.
     */
    public static void setFontPaddingTop(TextView tv, int i) {
        if (i >= 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                TextPrecompute.setFirstBaselineToTop(tv, i);
            } else {
                Paint.FontMetricsInt fontMetricsInt = tv.getPaint().getFontMetricsInt();
                int top = tv.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
                if (i > Math.abs(top)) {
                    tv.setPadding(tv.getPaddingLeft(), i + top, tv.getPaddingRight(), tv.getPaddingBottom());
                    return;
                }
                return;
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Bottom counterpart with no API branch: bottom, or descent when font padding is off, is
     * positive, so the padding is i - bottom. Example: descent 5 and i 16 give a bottom padding of
     * 11. No change when i <= |bottom|; a negative i throws.
     */
    public static void setFontPaddingBottom(TextView tv, int i) {
        if (i >= 0) {
            Paint.FontMetricsInt fontMetricsInt = tv.getPaint().getFontMetricsInt();
            int bottom = tv.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
            if (i > Math.abs(bottom)) {
                tv.setPadding(tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), i - bottom);
                return;
            }
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Runs only when the config has an enabled offset setting. It adds up getZ of every ancestor
     * that is a View, stopping at the first non-View parent such as the view root.
     */
    public static void updateParentOffset(View view, ViewState viewState) {
        OffsetSetting offsetSetting = viewState.config.offsetSetting;
        if (offsetSetting != null && offsetSetting.enabled) {
            ViewParent parent = view.getParent();
            float f = 0.0f;

            // Sum the elevation of every ancestor view
            while (parent instanceof View) {
                View view2 = (View) parent;
                WeakHashMap weakHashMap = ViewSupport.tagMap;
                f += ElevationCompat.getZ(view2);
                parent = parent.getParent();
            }
            ViewConfig viewConfig = viewState.config;
            // Refreshes only when the summed elevation changed, so repeated calls with an
            // unchanged hierarchy cost no redraw.
            if (viewConfig.parentOffset != f) {
                viewConfig.parentOffset = f;
                viewState.refresh();
            }
        }
    }

    /**
     * The new step takes the range's direction: a range with step <= 0 gets -step. Example: a
     * range with step -1 and step 2 gives a progression from first to last with step -2. A step of
     * zero or less throws.
     */
    public static StepProgression withStep(EntryFilter range, int step) {
        boolean positive = step > 0;
        Integer value = step;
        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + value + ".");
        }
        int newStep = range.step <= 0 ? -step : step;
        return new StepProgression(range.first, range.last, newStep);
    }

    /**
     * Turns the half-open [n, n2) into the closed range [n, n2 - 1] with step 1. n2 ==
     * Integer.MIN_VALUE returns EMPTY because n2 - 1 would wrap around to Integer.MAX_VALUE.
     */
    public static EntryFilter createIntRange(final int n, final int n2) {
        if (n2 <= Integer.MIN_VALUE) {
            EntryFilter empty = EntryFilter.EMPTY;
            return EntryFilter.EMPTY;
        }
        return new EntryFilter(n, n2 - 1, 1);
    }

    public static int getApkVersion(Context context, File apk) {
        try {
            // When the switch file is enabled, reading the version from the archive's config is
            // disabled and only the other sources are tried. Any exception gives 0.
            return readApkVersion(context, apk, !ApkSwitchConfig.getInstance().isEnabled(context, "disable_get_apk_version_switch.txt"));
        } catch (Exception e) {
            LogHelper.log("ApkUtil", "getApkVersion Failed");
            return 0;
        }
    }

    /**
     * Wraps only on API 26 and 27, and only a non-null callback that isn't already a wrapper, so
     * repeated calls don't nest wrappers.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView view) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && sdk <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, view);
        }
        return callback;
    }

    /**
     * Sources are tried in order. For names containing "tbs.org" or "x5.tbs.decouple", a versioned
     * backup file beside the archive comes first; without one, the method returns 0 unless the
     * context check passes or the path contains the app's package name. Next, the "read_apk"
     * config may disable or abort archive reading. Then, if z or the device condition allows, the
     * version is read from tbs.conf inside the archive. Last, the package manager's versionCode is
     * used: 0 when it can't parse the file and -1 when it throws.
     */
    public static int readApkVersion(Context context, File file, boolean z) {
        int ret = 0;
        if (file != null) {
            try {
                if (file.exists()) {
                    boolean isTbsFile = file.getName().contains("tbs.org");
                    boolean isDecouple = file.getName().contains("x5.tbs.decouple");
                    if (isTbsFile || isDecouple) {
                        int backupVersion = findBackupVersion(file, isDecouple);
                        if (backupVersion > 0) {
                            return backupVersion;
                        }
                        if (!com.tencent.smtt.sdk.a_2.v(context) && !file.getAbsolutePath().contains(context.getApplicationInfo().packageName)) {
                            return 0;
                        }
                    }

                    // On API 25 with a manufacturer name containing "mi", the archive is read even
                    // when the caller passed z as false.
                    boolean r3 = Build.VERSION.SDK_INT == 25 && Build.MANUFACTURER.toLowerCase().contains("mi");

                    TbsConfig.ensureLoaded();
                    TbsConfig tbsConfig = TbsConfig.getInstance(context);
                    int readApk;
                    // Reads the config map under the config's own lock; a non-numeric value is
                    // caught and leaves readApk at 0, which changes nothing.
                    synchronized (tbsConfig) {
                        readApk = 0;
                        try {
                            String value = (String) ((HashMap) tbsConfig.values).get("read_apk");
                            if (!TextUtils.isEmpty(value)) {
                                readApk = Integer.parseInt(value);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    // "read_apk": 1 turns off reading the version from the file, 2 gives up
                    if (readApk == 1) {
                        z = false;
                        r3 = false;
                    } else if (readApk == 2) {
                        return 0;
                    }
                    // A result of -1 or 0 from the archive read falls through to the package
                    // manager.
                    if (z || r3) {
                        int fileVersion = readVersionFromApk(file);
                        if (fileVersion > 0) {
                            return fileVersion;
                        }
                    }
                }
            } catch (Throwable th2) {
                // Any failure in the earlier steps, including one from the backup search or the
                // config, still falls through to the package manager lookup.
                th2.printStackTrace();
            }
        }
        if (file != null && file.exists()) {
            try {
                // Flag 1 is PackageManager.GET_ACTIVITIES; only versionCode is used from the
                // result.
                PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 1);
                if (packageArchiveInfo != null) {
                    ret = packageArchiveInfo.versionCode;
                }
            } catch (Throwable th3) {
                th3.printStackTrace();
                return -1;
            }
        }
        return ret;
    }

    /**
     * Scans the parent directory for the first regular file whose name contains the backup base
     * name followed by anything, and parses the text after its last dot. Example:
     * "x5.backup.12345" gives 12345. The order of listFiles is set by the file system, so which of
     * several matches wins is not fixed. No parent, a null listing (the NullPointerException is
     * caught), no match or a non-numeric suffix all give -1.
     */
    public static int findBackupVersion(File file, boolean z) {
        try {
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                return -1;
            }
            // Passing 0 leaves the 32- or 64-bit choice to ResultRenderer.is64Bit(). The dots in
            // the base name are regex wildcards, and find() matches anywhere in the name.
            Pattern compile = Pattern.compile(getBackupFileName(0, z).concat("(.*)"));
            for (File file2 : parentFile.listFiles()) {
                if (compile.matcher(file2.getName()).find() && file2.isFile() && file2.exists()) {
                    String name = file2.getName();
                    return Integer.parseInt(name.substring(name.lastIndexOf(".") + 1));
                }
            }
            return -1;
        } catch (Exception unused) {
            return -1;
        }
    }

    public static long getAvailableDataBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Both StatFs values are ints, so each is widened to long before multiplying; an int
        // product would overflow on volumes over 2 GB.
        return ((long) statFs.getBlockSize()) * ((long) statFs.getAvailableBlocks());
    }

    public static final String getBackupFileName(int i, boolean z) {
        // i == 64 forces the 64-bit names, i == 32 forces the 32-bit names, and any other value
        // asks ResultRenderer.is64Bit(); z selects the decouple variant.
        if (i == 64 ? true : i == 32 ? false : ResultRenderer.is64Bit()) {
            if (z) {
                return "x5.64.decouple.backup";
            }
            return "x5.64.backup";
        }
        if (z) {
            return "x5.decouple.backup";
        }
        return "x5.backup";
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 lowercase hex characters, high
     * nibble first, or null on any failure.
     */
    public static String md5Hex(File file) {
        char[] hexDigits = new char[]{'0', '1', '2',
                '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        char[] out = new char[32];
        FileInputStream fileInputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            fileInputStream = new FileInputStream(file);
            byte[] bytes = new byte[8192];
            while (true) {
                int read = fileInputStream.read(bytes);
                if (read == -1) {
                    break;
                }
                instance.update(bytes, 0, read);
            }
            byte[] digest = instance.digest();
            int j = 0;
            for (int i = 0; i < 16; i++) {
                byte b = digest[i];
                // The byte is sign-extended to int before >>> 4, but masking with 15 keeps only
                // the high nibble; byte 0xA5 gives 'a' and then '5'.
                out[j] = hexDigits[(b >>> 4) & 15];
                out[j + 1] = hexDigits[b & 15];
                j += 2;
            }
            return new String(out);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * encrypt picks both the key appended to the URL and the body cipher: KeyProvider when true,
     * CipherHelper's default key and cipher when false. readResponse uses the same flag to decode
     * the reply. Returns null when key lookup, encryption or connection setup fails, or when the
     * reply isn't a readable 200.
     */
    public static String postRequest(String url, byte[] content, ResponseHandler handler, boolean encrypt) {
        String result = null;
        String urlString;
        try {
            urlString = url + (encrypt ? KeyProvider.getInstance().getKey() : CipherHelper.getInstance().DEFAULT_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            content = encrypt ? KeyProvider.getInstance().encrypt(content) : CipherHelper.getInstance().encryptCipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (content == null) {
            return null;
        }
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        // Content-Length is measured on the encrypted body, which may differ in size from the
        // original content.
        header.put("Content-Length", String.valueOf(content.length));
        HttpURLConnection conn = openPostConnection(urlString, header);
        if (conn != null) {
            writeRequestBody(conn, content);
            result = readResponse(conn, handler, encrypt);
        }
        return result;
    }

    /**
     * The handler sees every response code, including failures, before anything else; only 200
     * continues. gzip and deflate bodies are decompressed while reading. With encrypt true the
     * bytes are decoded as UTF-8; otherwise they are decrypted by CipherHelper and turned into a
     * string with the platform charset.
     */
    public static String readResponse(HttpURLConnection conn, ResponseHandler handler, boolean encrypt) {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            int responseCode = conn.getResponseCode();
            handler.onResponseCode(responseCode);
            if (responseCode != 200) {
                return null;
            }
            InputStream source = conn.getInputStream();
            String contentEncoding = conn.getContentEncoding();
            if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                source = new GZIPInputStream(source);
            } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("deflate")) {
                // Inflater(true) expects raw deflate data with no zlib header or checksum.
                source = new InflaterInputStream(source, new Inflater(true));
            }
            inputStream = source;
            outputStream = new ByteArrayOutputStream();
            byte[] bytes = new byte[128];
            while (true) {
                int read = inputStream.read(bytes);
                if (read == -1) {
                    break;
                }
                outputStream.write(bytes, 0, read);
            }
            if (encrypt) {
                return new String(outputStream.toByteArray(), "utf-8");
            }
            return new String(CipherHelper.getInstance().decrypt(outputStream.toByteArray()));
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            // Both streams are closed quietly whether the read succeeded or not.
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Returns null when the URL can't be parsed or opened. Entries from map are set after the
     * fixed "Connection: close" header, so a map entry with the same name replaces it. The connect
     * timeout is 20 seconds.
     */
    public static HttpURLConnection openPostConnection(String z2, HashMap<String, String> map) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(z2).openConnection();
            httpURLConnection.setRequestMethod("POST");
        } catch (Exception e) {
            e.printStackTrace();
            return httpURLConnection;
        }
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setDoInput(true);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setConnectTimeout(20000);
        httpURLConnection.setRequestProperty("Connection", "close");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return httpURLConnection;
    }

    /**
     * Runs its body only while cacheDir is unset, and only when the process name contains a fixed
     * package name. It creates a "share" directory under the StorageUtils data directory and, once
     * that exists, stores it in cacheDir and marks it executable for all users, since ownerOnly is
     * false.
     */
    public static void initCacheDir(Context context) {
        if (context != null && cacheDir == null) {
            try {
                if (context.getApplicationInfo().processName.contains("com.tencent.mm")) {
                    File dataDir = StorageUtils.getDataDir(context);
                    if (dataDir != null && dataDir.isDirectory()) {
                        File file = new File(dataDir, "share");
                        if (file.isDirectory() || file.mkdir()) {
                            cacheDir = file;
                            file.setExecutable(true, false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Write errors are printed, not thrown, so postRequest still goes on to read a response after
     * a failed write.
     */
    public static void writeRequestBody(HttpURLConnection httpURLConnection, byte[] bArr) {
        OutputStream outputStream = null;
        try {
            outputStream = httpURLConnection.getOutputStream();
            outputStream.write(bArr);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly((Closeable) outputStream);
        }
    }

    /**
     * Close failures are swallowed, so the method can be used in finally blocks without masking
     * the main exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Null or empty input is ignored, and duplicates are appended again. Example: "a=1" then "b=2"
     * gives "a=1&b=2".
     */
    public static void appendExtraParam(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(extraParams)) {
                extraParams = str;
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(extraParams);
            stringBuilder.append("&");
            stringBuilder.append(str);
            extraParams = stringBuilder.toString();
        }
    }

    /**
     * True only when the file exists, getApkVersion returns exactly i, and the signature hash from
     * ResultRenderer.getSignatureHash equals the fixed hex string. A version mismatch or any
     * exception gives false.
     */
    public static boolean verifyTbsApk(Context context, File file, int i) {
        if (file != null && file.exists()) {
            boolean equals;
            try {
                int apkVersion = getApkVersion(context, file);
                if (i != apkVersion) {
                    LogHelper.log("ApkUtil", "verifyTbsApk return false #3  versionCode is " + apkVersion + " apkVersion is " + i);
                    return false;
                }
                equals = "3082023f308201a8a00302010202044c46914a300d06092a864886f70d01010505003064310b30090603550406130238363110300e060355040813074265696a696e673110300e060355040713074265696a696e673110300e060355040a130754656e63656e74310c300a060355040b13035753443111300f0603550403130873616d75656c6d6f301e170d3130303732313036313835305a170d3430303731333036313835305a3064310b30090603550406130238363110300e060355040813074265696a696e673110300e060355040713074265696a696e673110300e060355040a130754656e63656e74310c300a060355040b13035753443111300f0603550403130873616d75656c6d6f30819f300d06092a864886f70d010101050003818d0030818902818100c209077044bd0d63ea00ede5b839914cabcc912a87f0f8b390877e0f7a2583f0d5933443c40431c35a4433bc4c965800141961adc44c9625b1d321385221fd097e5bdc2f44a1840d643ab59dc070cf6c4b4b4d98bed5cbb8046e0a7078ae134da107cdf2bfc9b440fe5cb2f7549b44b73202cc6f7c2c55b8cfb0d333a021f01f0203010001300d06092a864886f70d010105050003818100b007db9922774ef4ccfee81ba514a8d57c410257e7a2eba64bfa17c9e690da08106d32f637ac41fbc9f205176c71bde238c872c3ee2f8313502bee44c80288ea4ef377a6f2cdfe4d3653c145c4acfedbfbadea23b559d41980cc3cdd35d79a68240693739aabf5c5ed26148756cf88264226de394c8a24ac35b712b120d4d23a".equals(ResultRenderer.getSignatureHash(context, file, true));
            } catch (Exception exception) {
                LogHelper.log("ApkUtil", "verifyTbsApk false  stack is " + Log.getStackTraceString(exception));
                return false;
            }
            if (!equals) {
                return false;
            }
            return true;
        }
        LogHelper.log("ApkUtil", "verifyTbsApk return false #1");
        return false;
    }

    /**
     * The list starts at a sentinel head node, and only its first node is checked, so nodes must
     * be kept in timeoutAt order. An empty list waits awaitMillis and returns the head only if the
     * list is still empty and at least idleNanos passed; otherwise it returns null. A node that
     * isn't due yet causes a wait for the remaining time and a null result, so the caller loops.
     * Calling await requires the caller to hold the lock that owns the condition.
     */
    public static TimeoutNode takeDelayed() throws InterruptedException {
        TimeoutNode node = TimeoutNode.head;
        TimeoutNode node2 = node.next;
        if (node2 == null) {
            long j = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.awaitMillis, TimeUnit.MILLISECONDS);
            TimeoutNode head = TimeoutNode.head;
            if (head.next != null || System.nanoTime() - j < TimeoutNode.idleNanos) {
                return null;
            }
            return TimeoutNode.head;
        }
        long j2 = System.nanoTime();
        long j3 = node2.timeoutAt - j2;
        if (j3 > 0) {
            TimeoutNode.condition.await(j3, TimeUnit.NANOSECONDS);
            return null;
        }
        // Unlinks the expired first node and clears its next link before handing it to the caller.
        TimeoutNode node3 = TimeoutNode.head;
        node3.next = node2.next;
        node2.next = null;
        return node2;
    }

    /**
     * Reads assets/webkit/tbs.conf from the archive under a class-wide lock and returns the value
     * of the first tbs_core_version line that splits on "=" into exactly two parts. Example:
     * "tbs_core_version = 123" gives 123 after trim. A line with two or more '=' is skipped and
     * the search continues. A missing entry, a non-numeric value or an unreadable file gives -1,
     * and the finally block closes the reader and jar even after the early return.
     */
    public static int readVersionFromApk(File file) {
        LogHelper.log("TbsDownload", "getApkVersionByReadFile" + file + "exists:" + file.exists() + ";canread:" + file.canRead());
        synchronized (ClipboardHelper.class) {
            JarFile jarFile = null;
            BufferedReader reader = null;
            try {
                jarFile = new JarFile(file);
                InputStream inputStream = jarFile.getInputStream(jarFile.getJarEntry("assets/webkit/tbs.conf"));
                reader = new BufferedReader(new InputStreamReader(inputStream));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (line.contains("tbs_core_version")) {
                        String[] parts = line.split("=");
                        if (parts != null && parts.length == 2) {
                            String version = parts[1].trim();
                            LogHelper.log("TbsDownload", "getApkVersionByReadFile version is " + version);
                            return Integer.parseInt(version);
                        }
                    }
                }
            } catch (Exception e) {
                LogHelper.logException(e);
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    if (jarFile != null) {
                        jarFile.close();
                    }
                } catch (Exception ignored) {
                }
            }
            return -1;
        }
    }

    /**
     * Works like try-with-resources: when cause is null, a close failure propagates; otherwise it
     * is added to cause as suppressed so the original exception stays primary.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                ExceptionUtils.addSuppressed(cause, closeException);
            }
        }
    }

    /**
     * Checks only the upper bound; ResultRenderer.checkBounds handles the offset and count checks.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Callbacks with empty bodies or zero results are optional for subclasses; the abstract ones
     * must be implemented by each concrete subclass.
     */
    public void onChildAttached(int i, View view) {
    }

    public abstract void onFling(View view, float f, float f2);

    public abstract boolean onItemTouched(int i, View view);

    public abstract void onLayoutChild(View view, int i, int i2);

    public void onRangeChanged(int i, int i2) {
    }

    public abstract int resolveItemSpan(int i, View view);

    public abstract int resolveItemType(int i, View view);

    public abstract void setItemCount(int i);

    public int getScrollOffset() {
        return 0;
    }

    public int getTopOffset(View view) {
        return 0;
    }

    public void onResumed() {
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void onStopped() {
    }
}
