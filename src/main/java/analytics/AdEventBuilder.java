package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * One ad event (ad_start_load, ad_load_success, ad_show, ad_click, ad_paid, ...) sent to Firebase
 * Analytics: the ad format, ad unit, screen, value with its currency or precision, and the
 * adapter. The setters come under each name the ad managers use; send (alias log, setContext,
 * context) logs the event once. An event without a name or a context sends nothing, and a failure
 * to log never reaches the caller.
 */
public final class AdEventBuilder {
    private static final String TAG = "AdEventBuilder";

    private String event;
    private String format;
    private String adUnitId;
    private String screen;
    private Double value;
    private String currency;
    private Integer precision;
    private String adapter;

    /** The ad format: native, banner, interstitial. */
    public AdEventBuilder setFormat(String format) { this.format = format; return this; }

    public AdEventBuilder setType(String format) { return setFormat(format); }

    public AdEventBuilder setAdType(String format) { return setFormat(format); }

    public AdEventBuilder type(String format) { return setFormat(format); }

    public AdEventBuilder setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; return this; }

    public AdEventBuilder adUnitId(String adUnitId) { return setAdUnitId(adUnitId); }

    /** The screen or placement the ad belongs to (native_banner_..., native_full_..., splash). */
    public AdEventBuilder setScreen(String screen) { this.screen = screen; return this; }

    public AdEventBuilder setScreenName(String screen) { return setScreen(screen); }

    public AdEventBuilder setPlacement(String screen) { return setScreen(screen); }

    public AdEventBuilder screen(String screen) { return setScreen(screen); }

    /** The event name. */
    public AdEventBuilder setEvent(String event) { this.event = event; return this; }

    public AdEventBuilder setEventName(String event) { return setEvent(event); }

    public AdEventBuilder key(String event) { return setEvent(event); }

    /** The value as the ad reported it (AdValue micros for paid events). */
    public AdEventBuilder setValue(double value) { this.value = value; return this; }

    public AdEventBuilder amount(double value) { return setValue(value); }

    public AdEventBuilder setCurrency(String currency) { this.currency = currency; return this; }

    public AdEventBuilder currency(String currency) { return setCurrency(currency); }

    /** AdValue precision type of a paid event. */
    public AdEventBuilder setPrecision(int precision) { this.precision = precision; return this; }

    /** The mediation adapter that served the ad. */
    public AdEventBuilder setExtra(String adapter) { this.adapter = adapter; return this; }

    /** Logs the event with the fields set so far. */
    public void send(Context context) {
        if (context == null || event == null || event.isEmpty()) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            if (format != null) bundle.putString("ad_type", format);
            if (adUnitId != null) bundle.putString("ad_unit_id", adUnitId);
            if (screen != null) bundle.putString("ad_place", screen);
            if (value != null) bundle.putDouble("value", value);
            if (currency != null) bundle.putString("currency", currency);
            if (precision != null) bundle.putInt("precision", precision);
            if (adapter != null) bundle.putString("ad_source", adapter);
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        } catch (Exception e) {
            Log.w(TAG, "send: " + event, e);
        }
    }

    public void log(Context context) { send(context); }

    public void setContext(Context context) { send(context); }

    public void context(Context context) { send(context); }
}
