/*
 * Runnable for the P2-intersection-P4 screen that, by a mode fixed at construction, either blanks
 * the ten group web views and the result view or refills them from the p2IntersectionP4 fields of
 * AppMain.p3p5_2Start_Settings. After a refill it parses the saved result with the activity's
 * two-digit list parser and shows the count on resultCountLabel with a prefix and a unit. Neither
 * branch writes back to settings, so running it only changes what is on screen.
 */
package app.listeners;

import android.widget.TextView;

import com.beldelin.combine.P2_Intersection_P4_Activity;

import java.util.ArrayList;

import app.main.AppMain;
import app.util.TextRenderer;

/**
 * 交集页刷新任务（变体2）
 * mode=0：清空所有输入区（不重置结果注数显示）
 * 其他：从全局数据加载并显示所有输入区和结果注数
 */
public final class P2IntersectionP4RefreshTask implements Runnable {
    /**
     * Mode 0 clears all ten group views and the result view; any other value reloads them from the
     * saved p2IntersectionP4 fields.
     */
    public final int mode;
    public final P2_Intersection_P4_Activity activity;

    public P2IntersectionP4RefreshTask(P2_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only mode 0 clears; any other value, negative or unknown, reloads everything from
        // settings.
        switch (this.mode) {
            // Unlike the same mode in IntersectionRefreshTask, this branch does not set
            // the result count label itself.
            case 0: {
                // 清空所有输入区和结果区
                P2_Intersection_P4_Activity act = this.activity;
                act.groupOneWebView.clearContent();
                act.groupTwoWebView.clearContent();
                act.groupThreeWebView.clearContent();
                act.groupFourWebView.clearContent();
                act.groupFiveWebView.clearContent();
                act.groupSixWebView.clearContent();
                act.groupSevenWebView.clearContent();
                act.groupEightWebView.clearContent();
                act.groupNineWebView.clearContent();
                act.groupTenWebView.clearContent();
                // The result view is cleared along with the groups, but resultCountLabel is left
                // showing its last count.
                act.resultWebView.clearContent();
                break;
            }

            default: {
                // 从全局 AppMain.p3p5_2Start_Settings 中获取数据，重新填充所有输入区和结果
                P2_Intersection_P4_Activity act = this.activity;
                // Groups pair with fields by position, groupOne with _1 through groupTen with _10;
                // IntersectionTextCallback relies on the same numbering.
                act.groupOneWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_1);
                act.groupTwoWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_2);
                act.groupThreeWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_3);
                act.groupFourWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_4);
                act.groupFiveWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_5);
                act.groupSixWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_6);
                act.groupSevenWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_7);
                act.groupEightWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_8);
                act.groupNineWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_9);
                act.groupTenWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_10);
                // The result view and the count below both come from p2IntersectionP4_Result, so
                // they describe the same saved value.
                act.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2IntersectionP4_Result);
                
                // 更新结果显示
                ArrayList<String> results = P2_Intersection_P4_Activity.parseTwoDigitList(
                        AppMain.p3p5_2Start_Settings.p2IntersectionP4_Result);
                TextView tv = act.resultCountLabel;
                // A new StringBuilder holds the prefix on each run, so no prefix text carries over
                // from an earlier refresh.
                TextRenderer.setCountText(results, new StringBuilder("交集结果:"), "注", tv);
                break;
            }
        }
    }
}
