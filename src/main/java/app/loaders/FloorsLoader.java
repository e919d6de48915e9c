package app.loaders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import helpers.AdHelper;

/** A full-screen ad loader over a list of ad unit ids tried in order (floors): the first that fills wins. */
public abstract class FloorsLoader {
    public final Context context;
    public final String configKey;
    public final List adUnits;
    /** The screen the next load is for, copied in by the manager before each load. */
    public String screenName = "";

    protected FloorsLoader(Context context, String configKey, List adUnits) {
        this.context = context;
        this.configKey = configKey;
        this.adUnits = adUnits;
    }

    /** The local ids in test mode, otherwise the remote value under configKey (default the local ids). */
    public final List<String> getAdUnitIds() {
        String local = TextUtils.join(",", adUnits);
        if (AdManager.getInstance().testMode) {
            return AdHelper.parseIds(local);
        }
        return AdHelper.parseIds(RemoteConfig.getInstance().getString(configKey, local));
    }

    /** Logs a load event of this loader's ad format for the current screen. */
    protected final void logLoadEvent(String format, String event, String message) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_format", format);
            bundle.putString("placement", configKey);
            bundle.putString("screen", screenName);
            bundle.putString("message", message);
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        } catch (Exception e) {
            Log.w("AdLoader", "logLoadEvent: " + event, e);
        }
    }
}
