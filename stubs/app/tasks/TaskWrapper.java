/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.tasks;

import androidx.work.impl.model.WorkSpec;

// One running work item (WorkManager's WorkerWrapper): spec = what it runs.
public class TaskWrapper {
    public final WorkSpec spec;

    public TaskWrapper(WorkSpec spec) {
        this.spec = spec;
    }
}
