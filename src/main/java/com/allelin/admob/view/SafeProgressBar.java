/*
 * ProgressBar that catches any exception thrown while restoring its saved state and logs a
 * warning. Bad saved state then leaves the bar in its current state instead of failing the
 * restore.
 */
package com.allelin.admob.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class SafeProgressBar extends ProgressBar {
    public SafeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The null check runs only after super has already used the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            Log.w("SafeProgressBar", "onRestoreInstanceState: ", e);
        }
    }
}
