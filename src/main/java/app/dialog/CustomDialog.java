/*
 * Builds and shows a permission reminder that asks the user to enable permissions in settings. Its
 * confirm button calls the stored callback with an empty string and 1, and cancel only dismisses
 * it.
 */
package app.dialog;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import callback.ConfirmCallback;

/** The app's confirm dialogs: the dialog shown and the callback its buttons reach. */
public class CustomDialog {
    public ConfirmCallback callback;
    public AlertDialog dialog;

    public void showPermissionDialog(Activity activity, ConfirmCallback confirmCallback) {
        // The confirm button reads this field when it is clicked, not when the dialog is built.
        callback = confirmCallback;
        dialog = new AlertDialog.Builder(activity)
                .setMessage("请在设置中打开所需的权限，否则会影响app使用")
                .setPositiveButton("确定", (d, which) -> callback.Confirm("", 1))
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }
}
