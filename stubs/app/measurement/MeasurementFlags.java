/* Stand-in for a Google Play services measurement internal (not served here) that the copied measurement receiver code calls. */
package app.measurement;

/** Feature flags of the measurement receiver. */
public final class MeasurementFlags {
    public static final String TRIGGERS_ENABLED = "triggers_enabled";
}
