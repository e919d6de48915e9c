/* Stand-in for a Google Play services measurement internal (not served here) that the copied measurement receiver code calls. */
package app.measurement;

import android.util.Log;

/** Log channels of the measurement receiver. */
public final class MeasurementLogger {
    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void info(String message) {
            Log.println(priority, "Measurement", message);
        }
    }

    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel warn = new Channel(Log.WARN);
}
