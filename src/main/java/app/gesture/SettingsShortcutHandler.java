/*
 * Handles callbacks from control center items by storing a pendingAction code on the host overlay
 * and collapsing it through its gestureHandler. Airplane mode records 1, data usage 2 and Wi-Fi 3,
 * and those paths then start a settings screen from the overlay's service context. Selecting an
 * item records -1000 together with the package and class to launch when it has a package, and
 * otherwise a code of ten times its type.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calrinia.ioslauncher.model.ItemControl;

import controls.ControlCallback;
import controls.ControlCallbacks;
import permission.SettingsPermissionHelper;

public final class SettingsShortcutHandler implements ControlCallbacks, ControlCallback, SettingsPermissionHelper {

    public final ControlCenterOverlay host;

    public SettingsShortcutHandler(ControlCenterOverlay host) {
        this.host = host;
    }

    @Override
    public final void refresh() {
        // A refresh only collapses the panel and leaves pendingAction as it was.
        host.gestureHandler.collapse();
    }

    @Override
    public final void selectItem(ItemControl control) {
        // Forward to item-specific action
        String pkg = control.pkg;

        // For example, an item with no package and type 4 yields 40, and any item with a package
        // yields -1000.
        int requestCode;

        if (pkg == null) {
            // Type-based fallback
            requestCode = control.type * 10;
        } else {
            // Package-based launch
            host.packageName = pkg;
            host.className = control.className;
            requestCode = -1000;
        }

        host.pendingAction = requestCode;
        host.gestureHandler.collapse();
    }

    public final void openAirplaneMode() {
        final ControlCenterOverlay overlay = host;

        // The code is recorded and the panel collapsed before the settings screen is started.
        overlay.pendingAction = 1;
        overlay.gestureHandler.collapse();

        Intent item = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
        // NEW_TASK is needed because the activity is started from the service context rather than
        // from an activity.
        item.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overlay.service.startActivity(item);
    }

    public final void openDataUsage() {
        ControlCenterOverlay overlay = host;
        overlay.pendingAction = 2;
        overlay.gestureHandler.collapse();
        Context context = overlay.service;
        // Any failure to start the activity, such as the target being missing on the device, is
        // swallowed, so the collapse and code 2 still stand.
        try {
            Intent intent;

            // Q and later open the internet connectivity panel, P opens the data usage settings,
            // and older versions target the Settings data usage activity by explicit component.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                intent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
            else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P)
                intent = new Intent("android.settings.DATA_USAGE_SETTINGS");
            else
            {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                                                  "com.android.settings.Settings$DataUsageSummaryActivity"));
            }
            // setFlags replaces any flags already on the intent instead of adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception unused) {}
    }

    public final void openWifi() {
        // The Wi-Fi panel action is used only on Q and later; older versions start a new thread
        // running a task built from this handler and 18, and this method sets no pendingAction on
        // that path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ControlCenterOverlay overlay = host;
            overlay.pendingAction = 3;
            overlay.gestureHandler.collapse();
            Intent intent = new Intent("android.settings.panel.action.WIFI");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overlay.service.startActivity(intent);

        } else
            new Thread(new androidx.activity.d_2(this, 18)).start();
    }
}
