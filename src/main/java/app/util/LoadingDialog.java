package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.ResultTextBinder;
import task.dispatch.TaskRunner;
import worker.MessageTask;

/**
 * The modal "working" dialog shown while a screen computes its result. dismiss() may be called from
 * any thread (Dialog posts it to the main thread).
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    /** Shows the dialog with the message, or with "加载中..." when it is null. */
    public void show(String message) {
        messageView.setText(message == null ? "加载中..." : message);
        show();
    }

    /**
     * Shows the dialog and starts the submit of the 5-star intersection screen: TaskRunner kind 19
     * sends message 1 to the callback's activity; if that fails the dialog is closed again.
     */
    public void showLoading(ResultTextBinder callback) {
        show((String) null);
        new TaskRunner(19, new MessageTask(callback, new Handler(Looper.getMainLooper(), msg -> {
            if (msg.obj != null) {
                dismiss();
            }
            return true;
        }))).run();
    }
}
