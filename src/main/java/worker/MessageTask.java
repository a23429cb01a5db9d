package worker;

import android.os.Handler;

import app.listeners.ResultTextBinder;

/**
 * The job of TaskRunner kind 19: owner is the submit callback of the 5-star intersection screen,
 * whose activity gets message 1; callbackHandler then gets a message whose obj is null, or the
 * exception if that activity's handler could not be reached.
 */
public final class MessageTask {
    public final ResultTextBinder owner;
    public final Handler callbackHandler;

    public MessageTask(ResultTextBinder owner, Handler callbackHandler) {
        this.owner = owner;
        this.callbackHandler = callbackHandler;
    }
}
