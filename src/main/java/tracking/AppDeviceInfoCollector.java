package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The event base's view of deviceinfo.AppDeviceInfoCollector: run count and first events kept in its preferences. */
public final class AppDeviceInfoCollector {
    private static AppDeviceInfoCollector instance;
    public boolean disabled;
    public boolean debugLog;
    public int runCount = -1;
    public Context appContext;
    public Set<String> firstEvents;

    public static synchronized AppDeviceInfoCollector getInstance() {
        if (instance == null) instance = new AppDeviceInfoCollector();
        deviceinfo.AppDeviceInfoCollector info = deviceinfo.AppDeviceInfoCollector.getInstance();
        instance.disabled = info.analyticsDisabled;
        instance.debugLog = info.loggingEnabled;
        instance.appContext = info.appContext;
        return instance;
    }

    public static SharedPreferences getPrefs(Context context) {
        return deviceinfo.AppDeviceInfoCollector.getPreferences(context);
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
        getPrefs(context).edit().putStringSet("first_events", new HashSet<>(firstEvents)).apply();
    }

    /** Records that the user clicked an ad, as a sent event. */
    public void onAdClick() {
        if (appContext != null) markEvent(appContext, "ad_click");
    }

    /** Writes the run count back. */
    public void flush() {
        if (appContext != null && runCount >= 0) getPrefs(appContext).edit().putInt("app_run_count", runCount).apply();
    }
}
