package app.util;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app's clipboard helpers (moved here from app.tbs.ClipboardHelper) and the permission request
 * the host menu makes on start.
 */
public class ClipboardHelper {
    /** Progress marker of Web_Browser_Activity's destroy steps ("new01".."new08"). */
    public static String webViewDestroyStep = "";

    /**
     * Any failure is swallowed, and the toast is shown only after the clip was set.
     */
    public static void copyText(Context context, String str) {
        try {
            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Copied Text", str));
            Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" rather than null when there is no clip, no item, or no text. Only the first item
     * is read.
     */
    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = cm.getPrimaryClip();

        if (clipData == null || clipData.getItemCount() == 0) {
            return "";
        }

        ClipData.Item item = clipData.getItemAt(0);
        CharSequence text = item.coerceToText(context);

        if (TextUtils.isEmpty(text)) {
            return "";
        }

        return text.toString();
    }

    /**
     * Replaces the whole field with the first clip item. A clip with zero items returns without a
     * toast.
     */
    public static void pasteIntoEditText(Context activityContext, EditText editText) {
        ClipboardManager clipboard = (ClipboardManager) activityContext.getSystemService("clipboard");
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            Toast.makeText(activityContext, "剪贴板为空", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return;
        }

        ClipData.Item item = clipData.getItemAt(0);
        CharSequence text = item.coerceToText(activityContext);

        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activityContext, "剪贴板内容无效", Toast.LENGTH_SHORT).show();
            return;
        }

        editText.setText("");
        editText.append(text.toString());
        Toast.makeText(activityContext, "已粘贴", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same behaviour as pasteIntoEditText, but for a plain TextView.
     */
    public static void pasteIntoTextView(FragmentActivity activity, TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            Toast.makeText(activity, "剪贴板为空", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return;
        }

        ClipData.Item item = clipData.getItemAt(0);
        CharSequence text = item.coerceToText(activity);

        if (TextUtils.isEmpty(text)) {
            Toast.makeText(activity, "剪贴板内容无效", Toast.LENGTH_SHORT).show();
            return;
        }

        textView.setText("");
        textView.append(text.toString());
        Toast.makeText(activity, "已粘贴", Toast.LENGTH_SHORT).show();
    }

    /**
     * Null or empty entries throw before anything is requested.
     */
    public static void requestPermissionsCompat(FragmentActivity fragmentActivity, String[] array, int requestCode) {
        final HashSet<Integer> hashSet = new HashSet<Integer>();

        for (int i = 0; i < array.length; i++) {
            if (TextUtils.isEmpty(array[i])) {
                throw new IllegalArgumentException(TextRenderer.buildMessage(new StringBuilder("Permission request for permissions "), Arrays.toString(array), " must not contain null or empty values"));
            }

            // Below API 33, POST_NOTIFICATIONS entries are collected by index because they cannot
            // be requested at runtime.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", array[i])) {
                hashSet.add(i);
            }
        }

        final int size = hashSet.size();
        String[] permissionsToRequest = array;

        if (size > 0) {
            // Sized for the entries left over, e.g. 3 requested with 1 removed gives 2.
            permissionsToRequest = new String[array.length - size];
        }
        Label_0119:
        {
            if (size <= 0) {
                break Label_0119;
            }
            if (size != array.length) {
                int index = 0;
                for (int j = 0; j < array.length; j++) {
                    if (!hashSet.contains(j)) {
                        permissionsToRequest[index] = array[j];
                        ++index;
                    }
                }
                break Label_0119;
            }
            // When every entry was removed, no request is made at all.
            return;
        }
        // The request code is validated by the activity before the request is made.
        fragmentActivity.validateRequestPermissionsRequestCode(requestCode);
        ActivityCompat.requestPermissions(fragmentActivity, permissionsToRequest, requestCode);
    }
}
