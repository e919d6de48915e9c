package app.constraint;

/** Log tag of the storage constraint tracker. */
public final class StorageTags {
    public static final String TAG = "StorageTracker";
}
