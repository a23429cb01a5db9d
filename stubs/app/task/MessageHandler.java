/*
 * Stand-in for the embedded web-view SDK (not served by any registry): the browser screen's main-thread handler.
 * Message 1 creates the browser view in the screen's container and loads the screen's url.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.browser.BrowserController;
import com.beldelin.parent.activityview.Web_Browser_Activity;

public class MessageHandler extends Handler {
    public final int kind;
    public final Object target;

    public MessageHandler(int kind, Object target) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 7 && msg.what == 1) {
            Web_Browser_Activity activity = (Web_Browser_Activity) target;
            activity.browser = new BrowserController(activity);
            activity.container.addView(activity.browser);
            if (activity.url != null) {
                activity.browser.navigate(activity.getIntent().getStringExtra("weburl"));
            }
        }
    }
}
