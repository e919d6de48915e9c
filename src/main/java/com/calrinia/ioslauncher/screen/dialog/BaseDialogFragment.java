/*
 * Keeps an integer request code for dialogs across recreation: t reads it under extra_request_code
 * from saved state when there is one, and otherwise from the w bundle. B writes it back under the
 * same key, and onCancel null-checks its dialog and then calls e().
 */
package com.calrinia.ioslauncher.screen.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment extends DialogFragmentNames {
    /**
     * Stays 0 until t finds the key in either bundle.
     */
    public int requestCode;

    @Override
    public final void B(Bundle outState) {
        super.B(outState);
        outState.putInt("extra_request_code", this.requestCode);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        e();
    }

    @Override
    public final void t(Bundle savedInstanceState) {
        super.t(savedInstanceState);
        // Restore the request code from saved state, otherwise from the arguments
        if (savedInstanceState != null) {
            this.requestCode = savedInstanceState.getInt("extra_request_code");
        } else {
            Bundle args = this.w;
            if (args != null) {
                this.requestCode = args.getInt("extra_request_code");
            }
        }
    }
}
