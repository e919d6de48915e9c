package app.action;

import app.controlcenter.panel.ControlCenterView;
import app.gesture.ControlCenterOverlay;
import app.gesture.GestureTarget;
import app.gesture.SettingsShortcutHandler;
import app.gesture.ViewAttachTask;

/** Swipe callbacks of a handle (mode 1, owner ControlCenterOverlay) or of the open panel (mode 0, owner ControlCenterView). */
public final class ActionDispatcher implements GestureTarget {

    public final Object owner;
    public final Object target;
    public final int mode;

    public ActionDispatcher(Object owner, int mode) {
        this.owner = owner;
        this.target = owner;
        this.mode = mode;
    }

    private ControlCenterOverlay overlay() {
        if (mode != 0) return (ControlCenterOverlay) owner;
        Object helper = ((ControlCenterView) owner).mPermissionHelper;
        return helper instanceof SettingsShortcutHandler ? ((SettingsShortcutHandler) helper).host : null;
    }

    /** Closes the panel, then runs the pending shortcut. */
    public void collapse() {
        ControlCenterOverlay overlay = overlay();
        if (overlay != null) overlay.controlCenterView.post(new ViewAttachTask(overlay, 2));
    }

    /** The screen went off: the open panel closes. */
    public void onScreenOff() {
        ControlCenterOverlay overlay = overlay();
        if (overlay != null) overlay.hideControlCenter();
    }

    public void onCancel() {
        if (mode == 0) ((ControlCenterView) owner).hideOverlay(false);
    }

    public void onSwipeRight() {
        if (mode != 0) overlay().showPanel();
    }

    public void onSwipeLeft() {
        if (mode != 0) overlay().showPanel();
    }

    /** On the panel a swipe up closes it. */
    public void onSwipeUp() {
        if (mode == 0) collapse();
        else overlay().showPanel();
    }

    public void onSwipeDown() {
        if (mode != 0) overlay().onHandleTap();
    }

    public void onSwipeCancel() {
        if (mode == 0) ((ControlCenterView) owner).hideOverlay(false);
    }
}
