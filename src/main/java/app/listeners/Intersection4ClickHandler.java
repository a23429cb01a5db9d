/*
 * Handles taps on the four-way intersection screen: mode 0 opens a list picker over digitItems for
 * minInput, creating the picker on first use and reusing it afterwards, and any other mode closes
 * the activity.
 */
package app.listeners;

import com.beldelin.combine.P4_Intersection_P4_Activity;
import app.util.ListPicker;

public final class Intersection4ClickHandler implements android.view.View.OnClickListener {
    public final int mode;
    public final P4_Intersection_P4_Activity activity;

    public Intersection4ClickHandler(P4_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (mode) {
            case 0:
                if (activity.picker == null) {
                    activity.picker = new ListPicker(activity, activity.pickerCallback);
                }
                // Set before show so the selection goes to minInput:
                // Intersection4TextHandler.getDate writes to minInput only when activity.mode is
                // 1.
                activity.mode = 1;
                activity.picker.show(activity.minInput, activity.digitItems);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
