package app.task;

import com.beldelin.cainiuniu.host.task.Contain_Error_Task;

import java.util.List;

/**
 * One chunk of the pool for the combine/intersection screens: keeps each code whose number of
 * groups lacking it is one of the given counts (the same rule as Contain_Error_Task).
 */
public class CombineTask extends Contain_Error_Task {

    public CombineTask(List chunk, List groups, List counts) {
        super(chunk, groups, counts);
    }
}
