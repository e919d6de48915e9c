package app.callback;

import app.gesture.ControlCenterOverlay;

/** Night-shift view callback: the overlay's panel follows the tint state. */
public final class NightShiftCallback {
    public final ControlCenterOverlay overlay;
    public final int id;

    public NightShiftCallback(ControlCenterOverlay overlay, int id) {
        this.overlay = overlay;
        this.id = id;
    }

    public void onRefreshed() {
        overlay.controlCenterView.updateNightShiftState(overlay.nightShiftVisible);
    }
}
