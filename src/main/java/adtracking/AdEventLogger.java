package adtracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

// Logs the events of the app's ads to Firebase Analytics, each with the ad unit it concerns.
public final class AdEventLogger {
    public final Context context;

    public AdEventLogger(Context context) {
        this.context = context;
    }

    public void logEvent(String event, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_unit", adUnitId);
        FirebaseAnalytics.getInstance(this.context).logEvent(event, params);
    }
}
