/*
 * A one-argument click function for the Bluetooth sheet. index picks the button's action, either
 * the settings intent or the permission request, and then R on the sheet runs whichever branch was
 * taken.
 */
package dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.calrinia.ioslauncher.screen.dialog.BluetoothPermissionBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The Bluetooth sheet's buttons: 0 opens the app's settings page, 1 asks for the Bluetooth permission.
public final class PermissionClickListener extends Lambda implements Function1 {
    public final BluetoothPermissionBottomSheet sheet;
    public final int index;

    public PermissionClickListener(BluetoothPermissionBottomSheet sheet, int index) {
        super(1);
        this.sheet = sheet;
        this.index = index;
    }

    @Override
    public Object invoke(Object view) {
        if (index == 0) {
            // The package: URI points the system settings screen at this app's own detail page.
            sheet.P(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + sheet.K().getPackageName())));
        } else if (Build.VERSION.SDK_INT >= 31) {
            sheet.permissionLauncher.launch("android.permission.BLUETOOTH_CONNECT");
        }
        // This runs after both branches, even when nothing was launched.
        sheet.R(false, false);
        return Unit.INSTANCE;
    }
}
