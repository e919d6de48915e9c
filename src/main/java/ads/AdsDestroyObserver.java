/*
 * Ties a loading dialog to an activity's lifecycle so that the dialog is handled when the activity
 * is destroyed. attach registers an observer for activities that are LifecycleOwners. onDestroy
 * hands the dialog to q with code 4, then removes the observer from the lifecycle through
 * CallbackDispatcher kind 0. Both references sit in ValueHolders that onDestroy sets to null, so
 * the observer holds neither the dialog nor the lifecycle afterward.
 */
package ads;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import holder.ValueHolder;

import java.util.Optional;

public final class AdsDestroyObserver implements DefaultLifecycleObserver {
    public final ValueHolder dialogHolder;
    public final ValueHolder lifecycleHolder;

    public AdsDestroyObserver(ValueHolder dialogHolder, ValueHolder lifecycleHolder) {
        this.dialogHolder = dialogHolder;
        this.lifecycleHolder = lifecycleHolder;
    }

    /** Dismisses the dialog (the short loading dialog of a show) when the activity is destroyed. */
    public static void attach(android.app.Activity activity, Dialog dialog) {
        // Activities that are not LifecycleOwners get no observer, so their dialog is not handled
        // on destroy.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            lifecycle.addObserver(new AdsDestroyObserver(new ValueHolder(dialog), new ValueHolder(lifecycle)));
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ValueHolder dialogHolder = this.dialogHolder;
        // String.valueOf yields "null" when the dialog reference is already gone, so the log line
        // cannot throw.
        String str = String.valueOf(dialogHolder.value);
        ValueHolder lifecycleHolder = this.lifecycleHolder;
        Log.d("AdsUtil", "onDestroy: " + str + " " + lifecycleHolder.value);
        com.google.android.gms.common.api.i_2.q(4, Optional.ofNullable((Dialog) dialogHolder.value));
        dialogHolder.value = null;
        ((Optional) Optional.ofNullable((Lifecycle) lifecycleHolder.value)).ifPresent(new CallbackDispatcher(this, 0));
        lifecycleHolder.value = null;
    }
}
