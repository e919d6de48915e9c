package schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.util.SettingsHelper;

import java.util.Calendar;

// The night-shift schedule: stores the From/To times ("H:mm") that SettingsHelper.isScheduledNow
// reads, and while the schedule is on, has the service re-check the tint at each of them.
public final class NightShiftTimer {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setSchedule(Context context, String from, String to) {
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("time_from", from).putString("time_to", to).apply();
    }

    /**
     * The service re-checks the tint now (code 13). With the schedule on, it does so again at the
     * next From time or just after the next To minute (which still counts as inside), and so on;
     * off, the timer stops.
     */
    public static void apply(Context context, boolean on) {
        handler.removeCallbacksAndMessages(null);
        context.startService(new Intent(context, NotificationService.class).putExtra("data_id_notification", 13));
        if (on) {
            Context app = context.getApplicationContext();
            handler.postDelayed(() -> apply(app, true), Math.min(millisUntil(context, "time_from", "22:00", 0), millisUntil(context, "time_to", "07:00", 1)));
        }
    }

    // Time from now to the next stored HH:mm plus the given minutes.
    private static long millisUntil(Context context, String key, String fallback, int extraMinutes) {
        String[] time = SettingsHelper.getPrefs(context).getString(key, fallback).split(":");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(time[1]) + extraMinutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        if (next.getTimeInMillis() <= now) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return next.getTimeInMillis() - now;
    }
}
