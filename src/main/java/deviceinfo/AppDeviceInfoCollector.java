package deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's analytics state: set up by the application (Firebase failure turns analytics off),
 * the remote-config fetch time, the HTTP logging switch, and the run count and first events kept in
 * the analytics preferences.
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
    /** App runs so far; -1 until read from the preferences. */
    public int runCount = -1;
    /** Events sent at least once. */
    public Set<String> firstEvents;
    /** The device, app and id details gathered by the device info task. */
    public DeviceInfo deviceInfo;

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

    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** Records that an event has been sent once. */
    public void markEvent(Context context, String name) {
        if (firstEvents == null) firstEvents = new HashSet<>();
        firstEvents.add(name);
        getPreferences(context).edit().putStringSet("first_events", new HashSet<>(firstEvents)).apply();
    }

    /** Records that the user clicked an ad, as a sent event. */
    public void onAdClick() {
        if (appContext != null) markEvent(appContext, "ad_click");
    }

    /** Writes the run count back. */
    public void flush() {
        if (appContext != null && runCount >= 0) getPreferences(appContext).edit().putInt("app_run_count", runCount).apply();
    }
}
