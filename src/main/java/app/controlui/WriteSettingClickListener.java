/*
 * A one-argument callback for the write-settings sheet's two buttons. The index fixed at
 * construction picks the body, and every click ends with the same sheet.R(false, false) call,
 * whatever the index.
 */
package app.controlui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrinia.ioslauncher.screen.dialog.WriteSettingBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// The write-settings sheet's buttons: 0 opens the system page that grants "modify system settings", 1 closes.
public final class WriteSettingClickListener extends Lambda implements Function1 {
    public final int index;
    public final WriteSettingBottomSheet sheet;

    public WriteSettingClickListener(WriteSettingBottomSheet sheet, int index) {
        // The arity 1 matches Function1. The clicked view passed to invoke is not read.
        super(1);
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object view) {
        if (index == 0) {
            // The "package:" URI names this app's own package, so the settings page opens for this
            // app.
            sheet.P(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + sheet.K().getPackageName())));
        }
        sheet.R(false, false);
        return Unit.INSTANCE;
    }
}
