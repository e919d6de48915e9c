package app.ads.slot;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import adconfig.AdConfig;
import ads.screen.AdCallback;
import ads.screen.LoadStep;

/** An ad that is loaded ahead and shown in screens' containers (the native banner). */
public interface AdSlot extends LoadStep {
    void loadAd(AdCallback callback);

    /** Shows the ad in container; false when there is nothing to show. */
    boolean show(ComponentActivity activity, ViewGroup container, AdConfig config);

    /** Loading ahead is this step of a splash or language screen's loader. */
    @Override
    default void start(AdCallback callback) {
        loadAd(callback);
    }

    /** Shows the ad, as show does. */
    default boolean display(ComponentActivity activity, ViewGroup container, AdConfig config) {
        return show(activity, container, config);
    }

    void setPlacement(String placement);

    /** Drops the view of one show. */
    void destroy(long id);

    /** Moves the shown views to the next loaded ad. */
    void pollNextNative();
}
