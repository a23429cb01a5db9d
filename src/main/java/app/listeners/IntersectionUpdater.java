/*
 * Either clears the ten input views and the result of the four-by-four intersection screen, or
 * refills them from the saved settings, depending on the mode given at construction. As a Runnable
 * it can be posted to run later. The refill path reads p4IntersectionP4_1 through
 * p4IntersectionP4_10 and p4IntersectionP4_Result from the shared AppMain.p3p5_2Start_Settings,
 * then recounts the saved result so the label agrees with the restored content.
 */
package app.listeners;

import android.widget.TextView;

import app.main.AppMain;
import app.util.TextRenderer;
import com.beldelin.combine.P4_Intersection_P4_Activity;

import java.util.ArrayList;

public final class IntersectionUpdater implements Runnable {

    public final P4_Intersection_P4_Activity activity;

    public final int mode; // 0=直接清空，其他=填充并更新结果

    public IntersectionUpdater(P4_Intersection_P4_Activity activity, int mode) {

        this.mode = mode;

        this.activity = activity;

    }

    @Override

    public final void run() {

        // Mode 0 clears everything; every other mode takes the restore path.
        switch (mode) {

            case 0:

                // 直接清空所有输入和结果

                activity.inputWebView1.clearContent();

                activity.inputWebView2.clearContent();

                activity.inputWebView3.clearContent();

                activity.inputWebView4.clearContent();

                activity.inputWebView5.clearContent();

                activity.inputWebView6.clearContent();

                activity.inputWebView7.clearContent();

                activity.inputWebView8.clearContent();

                activity.inputWebView9.clearContent();

                activity.inputWebView10.clearContent();

                // The label is reset to a literal zero count here, not recounted, because the
                // result view is being emptied at the same time.
                activity.resultLabel.setText("交集结果:0注");

                activity.resultWebView.clearContent();

                break;

            default:

                // 从设置中取值填充并更新结果

                activity.inputWebView1.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_1);

                activity.inputWebView2.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_2);

                activity.inputWebView3.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_3);

                activity.inputWebView4.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_4);

                activity.inputWebView5.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_5);

                activity.inputWebView6.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_6);

                activity.inputWebView7.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_7);

                activity.inputWebView8.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_8);

                activity.inputWebView9.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_9);

                activity.inputWebView10.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_10);

                // 读取保存的交集结果并刷新结果标签

                activity.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4IntersectionP4_Result);

                // The count is taken from the stored result string rather than read back from the
                // web view, so the label reflects the saved value even if the view is still
                // loading.
                ArrayList<String> codes = P4_Intersection_P4_Activity.splitCodes(AppMain.p3p5_2Start_Settings.p4IntersectionP4_Result);

                TextView label = activity.resultLabel;

                // The label text is built from the "交集结果:" prefix, then the number of codes
                // returned by splitCodes, then "注".
                TextRenderer.setCountText(codes, new StringBuilder("交集结果:"), "注", label);

                break;

        }

    }

}
