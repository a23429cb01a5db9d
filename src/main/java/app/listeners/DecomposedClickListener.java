/*
 * One instance is made per button with a fixed mode, and onClick reaches into the activity for the
 * loading dialog, its handler or the result WebView. The reset branch does no work itself: it
 * shows the dialog and queues message 1 on the handler that getHandler returns. Whatever that
 * message triggers runs later, when the handler takes it.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.beldelin.combine.Decomposed_Combine_P5_Activity;
import app.util.ClipboardHelper;

/**
 * 拆组合页点击事件监听器
 * 支持 Decomposed_Combine_P5_Activity 的多个按钮点击事件
 * 使用 mode 参数区分不同按钮：
 *   mode=0: 重置并延迟发送刷新消息
 *   mode=1: 关闭当前 Activity
 *   其他:   复制结果到剪贴板
 */
public final class DecomposedClickListener implements View.OnClickListener {
    public final int mode;
    public final Decomposed_Combine_P5_Activity activity;

    public DecomposedClickListener(Decomposed_Combine_P5_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // 重置后延迟 100ms 发送消息 1
                Decomposed_Combine_P5_Activity act = this.activity;
                // The dialog is shown before the message is queued, so it is already up when
                // message 1 arrives 100 ms later, and the click itself returns at once.
                act.loadingDialog.show(null);
                Handler handler = Decomposed_Combine_P5_Activity.getHandler(act);
                handler.sendEmptyMessageDelayed(1, 100L);
                break;
            }

            case 1: {
                // 关闭当前 Activity
                this.activity.finish();
                break;
            }

            default: {
                // 复制结果WebView内容到剪贴板
                Decomposed_Combine_P5_Activity act = this.activity;
                String resultText = act.resultWebView.getContentText();
                // Empty content is not copied.
                if (!resultText.isEmpty()) {
                    ClipboardHelper.copyText(act, resultText);
                }
                break;
            }
        }
    }
}
