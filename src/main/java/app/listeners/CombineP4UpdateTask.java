/*
 * Runnable that either fills the six web views of P4_Combine_P5_Activity from the saved settings
 * (mode 0) or clears all six (any other mode).
 */
package app.listeners;

import com.beldelin.combine.P4_Combine_P5_Activity;
import app.main.AppMain;

public final class CombineP4UpdateTask implements Runnable {
    // 0 restores the saved texts, anything else clears the views
    public final int mode;
    public final P4_Combine_P5_Activity activity;

    public CombineP4UpdateTask(P4_Combine_P5_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Each view gets the field CombineP4TextCallback writes for it: first to fourth
                // from Bottom1 to Bottom4, fifth from Bottom5, and result from Result.
                this.activity.firstWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4CombineP5Bottom1);
                this.activity.secondWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4CombineP5Bottom2);
                this.activity.thirdWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4CombineP5Bottom3);
                this.activity.fourthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4CombineP5Bottom4);
                this.activity.fifthWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4CombineP5Bottom5);
                this.activity.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p4CombineP5Result);
                return;
            default:
                // Only the views are cleared; the saved fields stay, so a later mode 0 run shows
                // the old texts again.
                this.activity.firstWebView.clear();
                this.activity.secondWebView.clear();
                this.activity.thirdWebView.clear();
                this.activity.fourthWebView.clear();
                this.activity.fifthWebView.clear();
                this.activity.resultWebView.clear();
                return;
        }
    }
}
