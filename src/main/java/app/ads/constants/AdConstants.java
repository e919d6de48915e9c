package app.ads.constants;

import androidx.activity.ComponentActivity;

import app.ads.slot.AdSlotCallback;

/** Ties an ad slot's show to the lifecycle of the activity that shows it. */
public final class AdConstants {
    private AdConstants() {
    }

    public static void registerCallback(ComponentActivity activity, AdSlotCallback callback) {
        activity.getLifecycle().addObserver(callback);
    }
}
