/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.constraint;

/** Log tag of the storage constraint tracker. */
public final class StorageTags {
    public static final String TAG = "StorageTracker";
}
