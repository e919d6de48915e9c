package callbacks;

/** The panel's helper for missing permissions (app.gesture.SettingsShortcutHandler). */
public interface PermissionHelper {
}
