package common;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back arrow of the big-bottom menus: closes the activity it was built with.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public BackClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((Activity) this.activity).finish();
    }
}
