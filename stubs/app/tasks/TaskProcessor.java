/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// The running work items by work-spec id, with listeners told when one ends (WorkManager's Processor).
public class TaskProcessor {
    public static final String TAG = "Processor";
    public final Object lock = new Object();
    public final ArrayList<TaskListener> listeners = new ArrayList<>();
    public final Map<String, TaskWrapper> tasks = new HashMap<>();

    public TaskWrapper getTask(String workSpecId) {
        return tasks.get(workSpecId);
    }

    public TaskWrapper removeTask(String workSpecId) {
        return tasks.remove(workSpecId);
    }
}
