/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.constraint;

/** Log tag of the power constraint tracker. */
public final class PowerTags {
    public static final String TAG = "PowerTracker";
}
