/*
 * Serves as a Kotlin (Object) -> Unit callback: each value that is a ViewState is passed to
 * helper.applyState, and any other value is ignored.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.widget.FrameLayout;

import adconfig.AdConfig;

import com.allelin.admob.nativead.NativeHelper;
import com.allelin.admob.nativead.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows or hides a screen's native ad container as the ad's view state changes. */
public final class AdVisibilityHandler implements Function1<Object, Unit> {

    public final NativeHelper helper;
    public final AdConfig config;
    public final FrameLayout container;
    public final String screen;
    public final int kind;

    public AdVisibilityHandler(NativeHelper helper, AdConfig config, FrameLayout container, String screen, int kind) {
        this.helper = helper;
        this.config = config;
        this.container = container;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object state) {
        // instanceof is false for null, so a null state does nothing.
        if (state instanceof ViewState) {
            helper.applyState((ViewState) state);
        }
        // Returns Unit in every case, as a Unit-returning Function1 must.
        return Unit.INSTANCE;
    }
}
