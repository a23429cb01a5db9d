/*
 * Runnable that redraws the ten group WebViews and the result WebView of
 * P3_Intersection_P4_Activity, with the mode fixed at construction choosing whether to blank them
 * or to refill them from the p3IntersectionP4 fields of the shared settings object. Only views are
 * touched: neither branch writes to the settings or calls saveResults.
 */
package app.listeners;

import android.widget.TextView;

import com.beldelin.combine.P3_Intersection_P4_Activity;

import java.util.ArrayList;

import app.main.AppMain;
import app.util.TextRenderer;

/**
 * 交集页刷新任务
 * mode=0：清空所有输入区和结果显示
 * 其他：根据已保存的数据重新填充输入区并显示结果注数
 */
public final class IntersectionRefreshTask implements Runnable {
    public final int mode;
    public final P3_Intersection_P4_Activity activity;

    public IntersectionRefreshTask(P3_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            // Clearing leaves the saved fields as they are, so a later run with a non-zero mode
            // brings the old text back.
            case 0: {
                // 清空所有输入区和结果
                P3_Intersection_P4_Activity act = this.activity;
                act.groupWebView1.clearContent();
                act.groupWebView2.clearContent();
                act.groupWebView3.clearContent();
                act.groupWebView4.clearContent();
                act.groupWebView5.clearContent();
                act.groupWebView6.clearContent();
                act.groupWebView7.clearContent();
                act.groupWebView8.clearContent();
                act.groupWebView9.clearContent();
                act.groupWebView10.clearContent();
                act.resultWebView.clearContent();
                // The result label is written as a literal with a count of zero, and no parsing
                // happens in this branch.
                act.resultView.setText("交集结果:0注");
                break;
            }

            default: {
                // 从全局 AppMain.p3p5_2Start_Settings 中获取数据，重新填充UI
                P3_Intersection_P4_Activity act = this.activity;
                // Each group view gets its stored text as is. Only the result's count is
                // recomputed here, and the group count labels are not updated by this task.
                act.groupWebView1.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_1);
                act.groupWebView2.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_2);
                act.groupWebView3.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_3);
                act.groupWebView4.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_4);
                act.groupWebView5.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_5);
                act.groupWebView6.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_6);
                act.groupWebView7.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_7);
                act.groupWebView8.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_8);
                act.groupWebView9.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_9);
                act.groupWebView10.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_10);
                act.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p3IntersectionP4_Result);
                
                // 解析结果并显示注数
                ArrayList<String> results = P3_Intersection_P4_Activity.parseNumbersStrict(
                        AppMain.p3p5_2Start_Settings.p3IntersectionP4_Result);
                // The stored result text is parsed with parseNumbersStrict, and TextRenderer
                // receives the prefix 交集结果: and the suffix 注, the same words mode 0 writes around
                // its zero.
                TextView tv = act.resultView;
                TextRenderer.setCountText(results, new StringBuilder("交集结果:"), "注", tv);
                break;
            }
        }
    }
}
