/*
 * Turns clicks on an unsaved-edits dialog's two buttons into calls on the sheet's listener, with
 * the button chosen by the index given to the constructor. Index 0 logs a yes click and calls
 * onButtonSave on the sheet's UnsavedEditsListener. Any other index logs a cancel click and calls
 * onButtonDiscard. Unlike the other dialog handlers in this package, neither branch calls R(false,
 * false) on the sheet.
 */
package app.controlui;

import android.content.Context;
import android.view.View;

import analytics.Analytics;
import com.calrinia.ioslauncher.screen.dialog.UnsavedEditsBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnsavedEditsLambda extends Lambda implements Function1 {
    public final int index;
    public final UnsavedEditsBottomSheet sheet;

    public UnsavedEditsLambda(UnsavedEditsBottomSheet unsavedEditsBottomSheet, int i) {
        super(1);
        this.index = i;
        this.sheet = unsavedEditsBottomSheet;
    }

    public final void invoke(View view) {
        switch (this.index) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = this.sheet.getContext();
                if (context != null) {
                    Analytics.logEvent(context, "click", "btn_yes", "dialog_unsaved_edits");
                }
                // With no listener set, the click only logs the event and nothing is saved.
                UnsavedEditsListener unsavedEditsListener = this.sheet.callback;
                if (unsavedEditsListener != null) {
                    unsavedEditsListener.onButtonSave();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context2 = this.sheet.getContext();
                if (context2 != null) {
                    Analytics.logEvent(context2, "click", "btn_cancel", "dialog_unsaved_edits");
                }
                // The cancel button maps to onButtonDiscard, not to a dismiss callback; with no
                // listener it only logs.
                UnsavedEditsListener unsavedEditsListener2 = this.sheet.callback;
                if (unsavedEditsListener2 != null) {
                    unsavedEditsListener2.onButtonDiscard();
                }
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
