/* Stand-in for a Google Play services measurement internal (not served here) that the copied measurement event code calls. */
package measurement;

/** A recorded event: its name, parameters, origin and time (TimeoutHelper mode 2 converts it). */
public final class EventRecord {
    public final String name;
    public final ParamBundle params;
    public final String origin;
    public final long timeMillis;

    public EventRecord(String name, ParamBundle params, String origin, long timeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timeMillis = timeMillis;
    }
}
