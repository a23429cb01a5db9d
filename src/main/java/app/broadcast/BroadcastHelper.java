package app.broadcast;

import android.content.Context;

/** The process-wide broadcast helper that AppMain creates once, under lock, with the app context. */
public class BroadcastHelper {
    public static final Object lock = new Object();
    public static BroadcastHelper instance;
    public final Context context;

    public BroadcastHelper(Context context) {
        this.context = context;
    }
}
