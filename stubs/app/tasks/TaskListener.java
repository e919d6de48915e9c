/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.tasks;

import app.work.WorkId;

// Told when a work item has run (WorkManager's ExecutionListener).
public interface TaskListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
