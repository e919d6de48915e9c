package permission;

import callbacks.PermissionHelper;

/** Opens the settings panel a slider or tile needs. */
public interface SettingsPermissionHelper extends PermissionHelper {
    void openWifi();
}
