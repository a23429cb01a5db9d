/*
 * Runnable that, by a mode fixed at construction, either blanks the P2-combine-P5 screen's ten
 * group web views and its result view, or refills them from the p2CombineP5 fields of
 * AppMain.p3p5_2Start_Settings. The refill path also recounts remarkTextView from the saved result
 * through the activity's five-digit extraction. Neither path writes settings, so the screen only
 * mirrors what was last saved there.
 */
package app.listeners;

import app.main.AppMain;
import app.util.TextRenderer;
import com.beldelin.combine.P2_Combine_P5_Activity;

import java.util.ArrayList;

/**
 * Mode 0 clears the ten group views and the result view. Any other value restores all of them from
 * settings and recounts the result label.
 */
public final class P2CombineP5RefreshTask implements Runnable {



    public final P2_Combine_P5_Activity activity;

    public final int mode; // 0=清空, 其他=从设置恢复



    public P2CombineP5RefreshTask(P2_Combine_P5_Activity activity, int mode) {

        this.mode = mode;

        this.activity = activity;

    }



    @Override

    public final void run() {

        // Only 0 clears; every other value, including negative or unknown numbers, takes the
        // restore path.
        switch (mode) {

            case 0:

                // 清空所有显示

                activity.group1WebView.clearContent();

                activity.group2WebView.clearContent();

                activity.group3WebView.clearContent();

                activity.group4WebView.clearContent();

                activity.group5WebView.clearContent();

                activity.group6WebView.clearContent();

                activity.group7WebView.clearContent();

                activity.group8WebView.clearContent();

                activity.group9WebView.clearContent();

                activity.group10WebView.clearContent();

                activity.resultWebView.clearContent();

                // remarkTextView is not reset in this branch, so after a clear it keeps showing
                // its previous count.
                break;



            default:

                // 从设置恢复所有输入和结果

                activity.group1WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom1);

                // Group N pairs with p2CombineP5BottomN by number, from group1 with Bottom1
                // through group10 with Bottom10.
                activity.group2WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom2);

                activity.group3WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom3);

                activity.group4WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom4);

                activity.group5WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom5);

                activity.group6WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom6);

                activity.group7WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom7);

                activity.group8WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom8);

                activity.group9WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom9);

                activity.group10WebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Bottom10);

                activity.resultWebView.setTextToWebView(AppMain.p3p5_2Start_Settings.p2CombineP5Result);



                // 同步更新 remarkTextView

                String resultStr = AppMain.p3p5_2Start_Settings.p2CombineP5Result;

                // Uses the same five-digit extraction as mode 5 of IndexedTextCallback, so the
                // restored count matches the one shown when the result was set.
                ArrayList<String> currentBetNumbers = P2_Combine_P5_Activity.extractFiveDigitCodes(resultStr);

                // The count comes from the saved string, not from resultWebView's text, so it does
                // not depend on how the web view renders the result.
                TextRenderer.setCountText(currentBetNumbers, "注", activity.remarkTextView);

                break;

        }

    }

}
