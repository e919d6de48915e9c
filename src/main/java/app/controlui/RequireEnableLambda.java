/*
 * Turns clicks on a dialog about enabling a feature into actions, with the button chosen by the
 * index given to the constructor. Index 0 reads the ena_control_center flag from the
 * sharedpreferences file and calls openPermissionScreen on the sheet unless the flag is set and
 * isEnableRequired is true. Any index then calls R(false, false).
 */
package app.controlui;

import android.view.View;

import com.calrinia.ioslauncher.screen.dialog.RequireEnableControlBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequireEnableLambda extends Lambda implements Function1 {
    public final int index;
    public final RequireEnableControlBottomSheet sheet;

    public RequireEnableLambda(RequireEnableControlBottomSheet requireEnableControlBottomSheet, int i) {
        super(1);
        this.index = i;
        this.sheet = requireEnableControlBottomSheet;
    }

    public final void invoke(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                int i = RequireEnableControlBottomSheet.DEFAULT_REQUEST_CODE;
                // Mode 0 is Context.MODE_PRIVATE, and a missing key reads as false.
                boolean z = this.sheet.K().getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false);
                // Skipped only when the control center is already enabled and enabling is required.
                if (!z && RequireEnableControlBottomSheet.isEnableRequired(this.sheet) || !RequireEnableControlBottomSheet.isEnableRequired(this.sheet)) {
                    RequireEnableControlBottomSheet.openPermissionScreen(this.sheet);
                }
                // This runs whether or not the permission screen was opened.
                this.sheet.R(false, false);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                this.sheet.R(false, false);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                invoke((View) obj);
                return Unit.INSTANCE;
            default:
                invoke((View) obj);
                return Unit.INSTANCE;
        }
    }
}
