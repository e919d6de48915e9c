package app.measurement;

/** Feature flags of the measurement receiver. */
public final class MeasurementFlags {
    public static final String TRIGGERS_ENABLED = "triggers_enabled";
}
