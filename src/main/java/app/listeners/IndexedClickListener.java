/*
 * Routes a view click to one of the activity's many button handlers, chosen by an integer fixed
 * when the listener is built, so one listener class can serve every button. The mapping is not in
 * ordinal order: index 1 calls the twelfth handler, index 3 the third, and index 11 the second.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P5_Intersection_P4_Activity;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Values 0 to 22 pick an explicit handler; any other value, negative ones included, reaches
     * the default branch.
     */
    public final int index;
    /**
     * Owner of the handler methods; each handler receives the clicked view unchanged.
     */
    public final P5_Intersection_P4_Activity activity;

    public IndexedClickListener(P5_Intersection_P4_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // index selects which of the activity's click handlers this listener forwards to
    @Override public final void onClick(View view) {
        switch (index) {
            case 0: activity.onFirstButtonClick(view); break;
            case 1: activity.onTwelfthButtonClick(view); break;
            case 2: activity.onThirteenthButtonClick(view); break;
            case 3: activity.onThirdButtonClick(view); break;
            case 4: activity.onFifteenthButtonClick(view); break;
            case 5: activity.onSixteenthButtonClick(view); break;
            case 6: activity.onSeventeenthButtonClick(view); break;
            case 7: activity.onFourteenthButtonClick(view); break;
            case 8: activity.onEighteenthButtonClick(view); break;
            case 9: activity.onNineteenthButtonClick(view); break;
            case 10: activity.onTwentiethButtonClick(view); break;
            case 11: activity.onSecondButtonClick(view); break;
            case 12: activity.onTwentyFirstButtonClick(view); break;
            case 13: activity.onTwentySecondButtonClick(view); break;
            case 14: activity.onTwentyThirdButtonClick(view); break;
            case 15: activity.onTwentyFourthButtonClick(view); break;
            case 16: activity.onFourthButtonClick(view); break;
            case 17: activity.onFifthButtonClick(view); break;
            case 18: activity.onSixthButtonClick(view); break;
            case 19: activity.onSeventhButtonClick(view); break;
            case 20: activity.onEighthButtonClick(view); break;
            case 21: activity.onNinthButtonClick(view); break;
            case 22: activity.onTenthButtonClick(view); break;
            // Index 23 and every value outside 0 to 22, such as -1 or 40, land here and call the
            // eleventh handler.
            default: activity.onEleventhButtonClick(view); break;
        }
    }
}
