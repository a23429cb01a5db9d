/* Stand-in for the embedded web-view SDK (not served by any registry): the lock of its process bookkeeping. */
package app.task;

public class ProcessInfo {
    public static final Object lock = new Object();
}
