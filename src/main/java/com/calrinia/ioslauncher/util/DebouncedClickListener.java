/*
 * Wraps a click action so it runs only when more than intervalMillis has passed since the last
 * accepted click, with the timestamp kept in a LongRef the creator supplies.
 */
package com.calrinia.ioslauncher.util;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.LongRef;

public final class DebouncedClickListener implements View.OnClickListener {
    public final LongRef lastClickTime;
    public final long intervalMillis;
    public final Function1 onClickAction;

    public DebouncedClickListener(LongRef longRef, long intervalMillis, Function1 function1) {
        this.lastClickTime = longRef;
        this.intervalMillis = intervalMillis;
        this.onClickAction = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LongRef longRef = this.lastClickTime;
        Intrinsics.checkNotNullParameter(longRef, "$lastClickTime");
        Function1 function1 = this.onClickAction;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also lets a click through after the clock moves back. With interval 1000 and a
        // last click at 5000, a click at 5600 is dropped and one at 6100 runs; a gap of exactly
        // 1000 is dropped.
        if (Math.abs(currentTimeMillis - longRef.element) > this.intervalMillis) {
            Intrinsics.checkNotNull(view);
            function1.invoke(view);
            // Stamped after the action, so an action that throws leaves the old time and does not
            // block the next click.
            longRef.element = currentTimeMillis;
        }
    }
}
