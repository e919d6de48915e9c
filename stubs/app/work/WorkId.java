/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.work;

// A work spec id with its generation (WorkManager's WorkGenerationalId).
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
