package com.google.android.gms.common.api;

import android.app.Dialog;
import android.view.View;

import java.util.Optional;

import ads.screen.AdCallback;
import ads.screen.ResultCallback;

/** Small app helpers the files call under this name: q hands an optional value to the step its kind names; e folds a flag into a hash. */
public final class i_2 {
    private i_2() {}

    /** hash * multiplier + the flag's hash, as a data class's hashCode folds a Boolean. */
    public static int e(boolean flag, int hash, int multiplier) {
        return hash * multiplier + Boolean.hashCode(flag);
    }

    /**
     * Kinds: 2 a banner load failed / 3 a banner was seen (tells the ResultCallback false / true);
     * 4 dismisses a showing dialog; 9, 14, 16 hide a view (an empty body, the badge under a rating);
     * 11 shows a view (the stroke frame); the others run a pending callback (Runnable or
     * AdCallback). An empty Optional does nothing.
     */
    public static void q(int kind, Optional<?> value) {
        value.ifPresent(v -> {
            switch (kind) {
                case 2:
                case 3:
                    ((ResultCallback) v).onResult(kind == 3);
                    return;
                case 4:
                    Dialog dialog = (Dialog) v;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                case 9:
                case 14:
                case 16:
                    ((View) v).setVisibility(View.GONE);
                    return;
                case 11:
                    ((View) v).setVisibility(View.VISIBLE);
                    return;
                default:
                    if (v instanceof AdCallback) {
                        ((AdCallback) v).onAdComplete();
                    } else {
                        ((Runnable) v).run();
                    }
            }
        });
    }
}
