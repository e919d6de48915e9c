package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

// Reaches SideSheetBehavior's package-level drag helper and state setter for its settle step.
public final class SideSheetAccess {
    private SideSheetAccess() {}

    public static ViewDragHelper getViewDragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
