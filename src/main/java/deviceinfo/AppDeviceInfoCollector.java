package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's analytics state: set up by the application (Firebase failure turns analytics off),
 * the remote-config fetch time, the HTTP logging switch and the analytics preferences.
 */
public final class AppDeviceInfoCollector {
    private static AppDeviceInfoCollector instance;

    public Context appContext;
    /** True until the application has finished its setup. */
    public boolean pending = true;
    /** Set when Firebase could not start, so no analytics event is sent. */
    public boolean analyticsDisabled;
    /** Adds a body-level logging interceptor to the event upload client. */
    public boolean loggingEnabled;
    /** When the splash's remote-config fetch settled, in ms since the epoch. */
    public long timestamp;

    public static synchronized AppDeviceInfoCollector getInstance() {
        if (instance == null) {
            instance = new AppDeviceInfoCollector();
        }
        return instance;
    }

    public void setup(Context context, boolean failed) {
        this.appContext = context.getApplicationContext();
        this.analyticsDisabled = failed;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE);
    }
}
