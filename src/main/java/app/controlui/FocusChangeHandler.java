/*
 * A single focus listener that dispatches on a type code to one of three kinds of target. For the
 * add-control bottom sheet, it logs a search click only when focus is gained. For
 * ClearIconDelegate, it reapplies the current state on any focus change. For DropdownIconDelegate,
 * it records the focus flag, refreshes, and on focus loss resets the icon and clears popupShowing.
 */
package app.controlui;

import android.content.Context;
import android.view.View;

import com.calrinia.ioslauncher.screen.dialog.AddItemControlBottomSheet;
import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

import endicon.ClearIconDelegate;
import endicon.DropdownIconDelegate;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    /**
     * The object being acted on; its class must match the type code, or the cast in onFocusChange
     * throws ClassCastException.
     */
    public final Object target;

    public FocusChangeHandler(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                int defaultValue = AddItemControlBottomSheet.DEFAULT_VALUE;
                AddItemControlBottomSheet addItemControlBottomSheet = (AddItemControlBottomSheet) obj;
                Intrinsics.checkNotNullParameter(addItemControlBottomSheet, "this$0");
                // Only gaining focus counts as a search click; losing focus does nothing for this
                // target.
                if (hasFocus) {
                    Context context = addItemControlBottomSheet.getContext();
                    if (context != null) {
                        Analytics.logEvent(context, "click", "btn_search", "customize_controllers_scr");
                    }
                }
                return;
            case 1:
                ClearIconDelegate toggleController = (ClearIconDelegate) obj;
                // Runs for both gaining and losing focus, with no use of hasFocus.
                toggleController.applyState(toggleController.getState());
                return;
            default:
                DropdownIconDelegate alphaAnimatable = (DropdownIconDelegate) obj;
                // The flag is stored before refreshState so that the refresh sees the new focus.
                alphaAnimatable.focused = hasFocus;
                alphaAnimatable.refreshState();
                // On losing focus, the icon is reset after the refresh and the popup is marked not
                // showing; gaining focus leaves both as they are.
                if (!hasFocus) {
                    alphaAnimatable.updateIcon(false);
                    alphaAnimatable.popupShowing = false;
                    return;
                }
                return;
        }
    }
}
