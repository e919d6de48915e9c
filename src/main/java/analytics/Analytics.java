package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

import events.EventRepository;
import model.TrackingEvent;

import host.ScreenHost;

/**
 * The app's small event and message helper: action events sent to Firebase Analytics and kept in
 * the tracking table for upload (the event
 * is named after the button or element, with the action type and the screen as parameters, as the
 * start pages' ActionEventLogger sends them), short toasts, and the settings store that the
 * animation-style dialog and the control centre read. A failure to log never reaches the caller.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    /** Parameter keys of an action event. */
    private static final String PARAM_ACTION_TYPE = "action_type";
    private static final String PARAM_ACTION_SCREEN = "action_screen";

    /** Event name and action type that logError sends. */
    private static final String ERROR_EVENT = "error";

    /** The preferences file that holds the app's settings (mode_fade, value_speed_anim, ...). */
    private static final String PREFS_NAME = "sharedpreferences";

    private Analytics() {
    }

    /** A new ad event; see {@link AdEventBuilder}. */
    public static AdEventBuilder newEvent() {
        return new AdEventBuilder();
    }

    /**
     * The app's revenue report of one paid ad event (value in AdValue micros, its precision type,
     * ad unit, mediation adapter, ad format, screen), sent as the event ad_revenue beside the
     * callers' own ad_paid event.
     */
    public static void logAdRevenue(Context context, double value, int precision, String adUnitId, String adapter, String format, String screen) {
        newEvent().setEvent("ad_revenue").setValue(value).setPrecision(precision).setAdUnitId(adUnitId)
                .setExtra(adapter).setFormat(format).setScreen(screen).send(context);
    }

    /**
     * Sends the event {@code name} with {@code action_type = type} and {@code action_screen =
     * screen}. A null context (a sheet no longer attached) sends nothing.
     */
    public static void logEvent(Context context, String type, String name, String screen) {
        if (context == null || name == null || name.isEmpty()) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString(PARAM_ACTION_TYPE, type);
            bundle.putString(PARAM_ACTION_SCREEN, screen);
            FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
            // Kept in the tracking table for the upload worker as well.
            JSONObject params = new JSONObject().put(PARAM_ACTION_TYPE, type).put(PARAM_ACTION_SCREEN, screen);
            EventRepository.getInstance(context).insertEvent(new TrackingEvent(name, params.toString()));
        } catch (Exception e) {
            Log.w(TAG, "logEvent: " + name, e);
        }
    }

    /**
     * Records that an action on the context's screen failed: an "error" event for the screen (the
     * ScreenHost's screen, else the class name) and an error line in the log.
     */
    public static void logError(Context context) {
        if (context == null) {
            return;
        }
        String screen = context instanceof ScreenHost
                ? ((ScreenHost) context).getScreen()
                : context.getClass().getSimpleName();
        Log.e(TAG, "logError: " + screen);
        logEvent(context, ERROR_EVENT, ERROR_EVENT, screen);
    }

    /**
     * Shows {@code text} as a toast of the given length (Toast.LENGTH_SHORT or LENGTH_LONG), on
     * the main thread whichever thread calls.
     */
    public static void showToast(Context context, String text, int length) {
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, length).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, length).show());
        }
    }

    /** The app's settings store; the same file as SettingsHelper.getPrefs. */
    public static SharedPreferences getAnalyticsPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
