/*
 * One instance is made per button with a fixed mode. The finish branch closes the screen, and the
 * copy branch reads resultEditText and hands its text, with the activity, to
 * ClipboardHelper.copyText.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Intersection_P3_Result_Activity;
import app.util.ClipboardHelper;

/**
 * 交集结果页点击事件监听器
 * 支持 P2_Intersection_P3_Result_Activity 的多个按钮点击事件
 * 使用 mode 参数区分不同按钮：
 *   mode=0: 关闭当前 Activity
 *   其他:   复制结果到剪贴板
 */
public final class IntersectionResultClickListener implements View.OnClickListener {
    public final int mode;
    public final P2_Intersection_P3_Result_Activity activity;

    public IntersectionResultClickListener(P2_Intersection_P3_Result_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // 关闭当前 Activity
                this.activity.finish();
                break;
            }

            default: {
                // 复制结果文本到剪贴板
                P2_Intersection_P3_Result_Activity act = this.activity;
                // The text is read at click time, so any edits made in resultEditText after the
                // result was shown are what gets copied. Empty text is skipped.
                String resultText = act.resultEditText.getText().toString();
                if (!resultText.isEmpty()) {
                    ClipboardHelper.copyText(act, resultText);
                }
                break;
            }
        }
    }
}
