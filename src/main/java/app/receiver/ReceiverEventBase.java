/*
 * payload and eventName change role with the constructor. The no-argument form holds an analytics
 * Bundle and String name for push, the (Context, Class) form feeds createProvider, and the
 * WindowDelegate form backs registerReceiver. A method used with another role's constructor fails
 * its casts with ClassCastException.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.HashSet;

import deviceinfo.AppDeviceInfoCollector;

public abstract class ReceiverEventBase implements loading.EventSource {
    /**
     * Holds a Bundle of event parameters, a Context, or the registered BroadcastReceiver,
     * depending on the constructor.
     */
    public Object payload;
    /**
     * Holds the event name String, the provided Class, or the WindowDelegate whose context
     * registers receivers.
     */
    public Object eventName;

    public abstract int getEventType();

    @Override
    public final loading.EventProvider createProvider(loading.ProviderFactory providerFactory) {
        // Builds a FileUriProvider from the Context in payload, plus File and Uri providers
        // obtained for the Class held in eventName.
        return new provider.FileUriProvider((Context) payload,
                providerFactory.provide(File.class, (Class) eventName),
                providerFactory.provide(Uri.class, (Class) eventName),
                (Class) eventName);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onEventReceived();

    public ReceiverEventBase() {
        // Starts with an empty Bundle and an empty name. push refuses an empty name, so a subclass
        // must set eventName before pushing.
        payload = new Bundle();
        eventName = "";
    }

    public final void unregisterReceiver() {
        // A null payload means no receiver is registered, so there is nothing to undo.
        if ((BroadcastReceiver) payload == null) return;
        // Android throws IllegalArgumentException for a receiver that is not registered. It is
        // ignored, and payload is cleared anyway.
        try {
            ((WindowDelegate) eventName).context.unregisterReceiver((BroadcastReceiver) payload);
        } catch (IllegalArgumentException e) {
        }
        payload = null;
    }

    public void push(Context context) {
        Bundle bundle;
        String extraEventName;
        // An empty name is logged and nothing is sent. The early return also skips the final
        // flush.
        if (TextUtils.isEmpty((String) eventName)) {
            Log.e("BaseEvent", "EventName cannot be empty");
            return;
        }
        // When analytics is disabled, only the debug line is written.
        if (!AppDeviceInfoCollector.getInstance().analyticsDisabled) {
            String eventName = (String) this.eventName;
            try {
                long installTime = AppDeviceInfoCollector.getInstallTime(context);
                // Counts whole days since install. Example: an install 3.5 days ago gives
                // 302,400,000 / 86,400,000 = 3.
                int activeDays = (int) ((System.currentTimeMillis() - installTime) / 86400000L);
                Bundle activeDayBundle = (Bundle) payload;
                activeDayBundle.putString("active_day", String.valueOf(activeDays));

                Bundle runCountBundle = (Bundle) payload;
                AppDeviceInfoCollector instance = AppDeviceInfoCollector.getInstance();
                AppDeviceInfoCollector runCountHolder = AppDeviceInfoCollector.getInstance();
                // A runCount of -1 means not loaded yet, so it is read once from preferences,
                // defaulting to 0.
                if (runCountHolder.runCount == -1) {
                    runCountHolder.runCount = AppDeviceInfoCollector.getPreferences(instance.appContext).getInt("app_run_count", 0);
                }
                runCountBundle.putString("app_run_count", String.valueOf(instance.runCount));

                extraEventName = getExtraEventName();
                if (!TextUtils.isEmpty(extraEventName)) {
                    bundle = (Bundle) payload;
                    AppDeviceInfoCollector firstEventsHolder = AppDeviceInfoCollector.getInstance();
                    // firstEvents is loaded lazily from the first_events preference set. An event
                    // counts as first when its extra name is absent from that set.
                    if (firstEventsHolder.firstEvents == null) {
                        firstEventsHolder.firstEvents = new HashSet();
                        firstEventsHolder.firstEvents.addAll(AppDeviceInfoCollector.getPreferences(firstEventsHolder.appContext).getStringSet("first_events", new HashSet()));
                    }
                    bundle.putBoolean("is_first_event", !firstEventsHolder.firstEvents.contains(extraEventName));
                }
                FirebaseAnalytics.getInstance(context).logEvent(eventName, (Bundle) payload);
                // markEvent is called only after logEvent, so the is_first_event value sent
                // reflects the set as it was read before this push.
                if (!TextUtils.isEmpty(extraEventName)) {
                    AppDeviceInfoCollector.getInstance().markEvent(context, extraEventName);
                }
            } catch (Exception e) {
                Log.e("BaseEvent", "push: error", e);
            }
            if (AppDeviceInfoCollector.getInstance().loggingEnabled) {
                StringBuilder sb = new StringBuilder("push: ");
                sb.append((String) this.eventName);
                sb.append(" ");
                bundle = (Bundle) payload;
                sb.append(bundle.toString());
                Log.d("BaseEvent", sb.toString());
            }
        } else {
            StringBuilder sb = new StringBuilder("push: ");
            sb.append((String) this.eventName);
            sb.append(" ");
            bundle = (Bundle) payload;
            sb.append(bundle.toString());
            Log.d("BaseEvent", sb.toString());
        }
        // Runs on both branches after the event has been handled.
        AppDeviceInfoCollector.getInstance().flush();

    }

    /**
     * The default empty name adds no is_first_event parameter and skips markEvent.
     */
    public String getExtraEventName() {
        return "";
    }

    public final void registerReceiver() {
        // Unregistering first prevents a second registration of the same receiver. It also clears
        // payload, so a new MultiActionReceiver is built below.
        unregisterReceiver();
        IntentFilter createIntentFilter = createIntentFilter();
        // A filter with no actions registers nothing, and any previous registration is already
        // gone.
        if (createIntentFilter.countActions() == 0) return;
        if ((BroadcastReceiver) payload == null) {
            payload = new MultiActionReceiver(this, 0);
        }
        ((WindowDelegate) eventName).context.registerReceiver((BroadcastReceiver) payload, createIntentFilter);
    }

    public ReceiverEventBase(Context context, Class cls) {
        // The provider role: createProvider uses this Context and Class.
        payload = context;
        eventName = cls;
    }

    public ReceiverEventBase(WindowDelegate windowDelegate) {
        // The receiver role: payload stays null until registerReceiver creates the receiver.
        eventName = windowDelegate;
    }
}
