package app.ads.slot;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import adconfig.AdConfig;
import ads.screen.AdCallback;

/** An ad that is loaded ahead and shown in screens' containers (the native banner). */
public interface AdSlot {
    void loadAd(AdCallback callback);

    /** Shows the ad in container; false when there is nothing to show. */
    boolean show(ComponentActivity activity, ViewGroup container, AdConfig config);

    void setPlacement(String placement);

    /** Drops the view of one show. */
    void destroy(long id);

    /** Moves the shown views to the next loaded ad. */
    void pollNextNative();
}
