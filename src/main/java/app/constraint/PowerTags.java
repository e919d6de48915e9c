package app.constraint;

/** Log tag of the power constraint tracker. */
public final class PowerTags {
    public static final String TAG = "PowerTracker";
}
