/*
 * Turns clicks on an exit dialog's two buttons into actions, with the button chosen by the index
 * given to the constructor. Index 0 logs a yes click and then calls finish on whatever the sheet's
 * J() returns. Any other index first notifies the sheet's optional DismissListener, then logs a
 * cancel click, then calls R(false, false) on the sheet. The untyped invoke casts its argument to
 * View and hands it to the typed one, so callers must pass a View.
 */
package app.controlui;

import android.content.Context;
import android.view.View;

import analytics.Analytics;
import com.calrinia.ioslauncher.screen.dialog.ExitAppBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExitAppLambda extends Lambda implements Function1 {
    /**
     * Only 0 selects the yes branch; every other value, negative ones included, takes the default
     * branch.
     */
    public final int index;
    public final ExitAppBottomSheet sheet;

    public ExitAppLambda(ExitAppBottomSheet exitAppBottomSheet, int i) {
        super(1);
        this.index = i;
        this.sheet = exitAppBottomSheet;
    }

    public final void invoke(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = this.sheet.getContext();
                // With no context only the analytics event is skipped; finish still runs.
                if (context != null) {
                    Analytics.logEvent(context, "click", "btn_yes", "dialog_exit");
                }
                this.sheet.J().finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // The callback is optional and runs before R(false, false), so the listener is
                // notified even if R changes the sheet afterwards.
                DismissListener dismissListener = this.sheet.callback;
                if (dismissListener != null) {
                    dismissListener.onCallDismissButton();
                }
                Context context2 = this.sheet.getContext();
                if (context2 != null) {
                    Analytics.logEvent(context2, "click", "btn_cancel", "dialog_exit");
                }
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
