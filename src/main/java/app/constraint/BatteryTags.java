package app.constraint;

/** Log tag of the battery constraint tracker. */
public final class BatteryTags {
    public static final String TAG = "BatteryTracker";
}
