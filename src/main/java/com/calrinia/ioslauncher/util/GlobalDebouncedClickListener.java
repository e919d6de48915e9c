/*
 * Debounces clicks like DebouncedClickListener, but keeps the last accepted time in the static
 * SettingsHelper.lastClickTime, so every instance shares one timer.
 */
package com.calrinia.ioslauncher.util;

import android.view.View;

import com.calrinia.ioslauncher.screen.activity.ControlCenterScreen;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class GlobalDebouncedClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final Function1 onClickAction;

    public GlobalDebouncedClickListener(long intervalMillis, ControlCenterScreen controlCenterScreen) {
        this.intervalMillis = intervalMillis;
        this.onClickAction = controlCenterScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.onClickAction;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        long currentTimeMillis = System.currentTimeMillis();
        // A click on any view using this listener blocks clicks on all the others until
        // intervalMillis has passed; the time is stored only after the action returns.
        if (Math.abs(currentTimeMillis - SettingsHelper.lastClickTime) > this.intervalMillis) {
            Intrinsics.checkNotNull(view);
            function1.invoke(view);
            SettingsHelper.lastClickTime = currentTimeMillis;
        }
    }
}
