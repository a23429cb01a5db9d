package app.listeners;

import android.view.View;

import com.beldelin.combine.P5_Intersection_P4_Activity;

import app.util.ListPicker;

public final class StartOrFinishClickListener implements View.OnClickListener {
    public final int index;
    public final P5_Intersection_P4_Activity activity;

    public StartOrFinishClickListener(P5_Intersection_P4_Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                P5_Intersection_P4_Activity screen = activity;
                // the picker is created lazily on first use
                if (screen.numberPicker == null) {
                    screen.numberPicker = new ListPicker(screen, screen.pickerCallback);
                }
                // pickerMode is set to 1 before show, so it is already in place when the picker
                // opens.
                screen.pickerMode = 1;
                screen.numberPicker.show(screen.startInput, screen.allNumbers);
                return;
            }
            // Every index other than 0 closes the activity.
            default: {
                activity.finish();
                return;
            }
        }
    }
}
