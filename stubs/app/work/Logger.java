/* Stand-in for a WorkManager internal (not public in the served library) that the copied WorkManager code calls. */
package app.work;

import android.util.Log;

/** Debug log of the constraint trackers. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger instance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
