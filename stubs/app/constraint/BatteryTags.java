/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.constraint;

/** Log tag of the battery constraint tracker. */
public final class BatteryTags {
    public static final String TAG = "BatteryTracker";
}
