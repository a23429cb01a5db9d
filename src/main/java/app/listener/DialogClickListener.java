package app.listener;

import android.app.Activity;
import android.view.View;

import com.beldelin.cainiuniu.update.UpdateManagernew;
import com.beldelin.parent.activityview.Update_Dialog_Activity;

/** The update dialog's buttons: 0 cancels, 1 starts the download of the dialog's URL; both close it. */
public class DialogClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int which;

    public DialogClickListener(Activity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (which == 1) {
            UpdateManagernew.getUpdateManager().downloadApk(((Update_Dialog_Activity) activity).url);
        }
        activity.finish();
    }
}
