package schedule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// The night-shift schedule: stores the From/To times ("H:mm") that SettingsHelper.isScheduledNow reads.
public final class NightShiftTimer {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setSchedule(Context context, String from, String to) {
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("time_from", from).putString("time_to", to).apply();
    }
}
