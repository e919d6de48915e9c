/*
 * On each change of the system screen_brightness setting, reads the current value and sets the
 * panel's brightness slider to the matching percentage.
 */
package app.observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import app.controlcenter.panel.ControlCenterView;
import app.gesture.ControlCenterOverlay;

/** Follows Settings.System screen_brightness into the panel's brightness slider. */
public final class BrightnessObserver extends ContentObserver {
    public final ControlCenterOverlay overlay;
    public final int id;

    public BrightnessObserver(ControlCenterOverlay overlay, Handler handler, int id) {
        super(handler);
        this.overlay = overlay;
        this.id = id;
    }

    @Override
    public void onChange(boolean selfChange) {
        ControlCenterView panel = overlay.controlCenterView;
        // 128 is the fallback when the setting is absent. Multiplying before dividing keeps
        // precision: 128 with getBrightnessOn returning 255 gives 12800 / 255 = 50.
        int value = Settings.System.getInt(overlay.service.getContentResolver(), "screen_brightness", 128);
        panel.getMViewBright().setProgress(value * 100 / ControlCenterView.getBrightnessOn(panel.getContext()));
    }
}
