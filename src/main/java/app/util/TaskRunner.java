package app.util;

import com.beldelin.cainiuniu.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Splits a code pool into chunks for the combine and intersection screens, whose tasks run on the
 * shared pool of Util.
 */
public class TaskRunner {
    public static ExecutorService executor = Util.executor;

    /** The list in chunks of 50, in order. */
    public static ArrayList partition(List list) {
        return new ArrayList<>(Util.partitionList(list, 50));
    }
}
