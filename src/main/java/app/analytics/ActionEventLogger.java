package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** One action event of the start pages: a name and a bundle (action_type, action_screen), sent by log. */
public final class ActionEventLogger {
    public final int kind;
    public final Object bundle = new Bundle();
    public String eventName;

    public ActionEventLogger(int kind) {
        this.kind = kind;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void log(Context context) {
        if (eventName != null && !eventName.isEmpty()) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, (Bundle) bundle);
        }
    }
}
