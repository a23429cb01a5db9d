/*
 * Routes a click to one of twelve methods of P4_Combine_P5_Activity, picked by the selector stored
 * at construction: paste into or clear one of five web views, start, or reset. One instance serves
 * one button, and the clicked view is passed through unchanged.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P4_Combine_P5_Activity;

public final class Combine45ButtonListener implements View.OnClickListener {
    /**
     * Final per instance. The numbering mixes paste, clear, start and reset: 4 starts, 6 resets
     * and 5 pastes the first web view.
     */
    public final int selector;
    public final P4_Combine_P5_Activity activity;

    public Combine45ButtonListener(P4_Combine_P5_Activity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case (0): activity.pasteSecondWebView(view); break;
            case (1): activity.pasteFourthWebView(view); break;
            case (2): activity.clearSecondWebView(view); break;
            case (3): activity.clearFourthWebView(view); break;
            case (4): activity.onStartClick(view); break;
            case (5): activity.pasteFirstWebView(view); break;
            case (6): activity.onResetClick(view); break;
            case (7): activity.pasteThirdWebView(view); break;
            case (8): activity.pasteFifthWebView(view); break;
            case (9): activity.clearThirdWebView(view); break;
            case (10): activity.clearFifthWebView(view); break;
            // Selectors 0 to 10 map one to one. Any other value, negatives included, reaches
            // clearFirstWebView.
            default: activity.clearFirstWebView(view);
        }
    }
}
