/*
 * Handles a failed interstitial show, receiving the AdError as an Observer value. It logs the
 * message and sends ad_show_failed with the ad unit id. It then resets the manager's showing and
 * ad so the next showAd can proceed, reports false to the caller and releases the dialog in the
 * shared holder.
 */
package ads2;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.common.internal.t_2;

import ads.screen.ResultCallback;
import com.google.android.gms.ads.AdError;

import holder.ValueHolder;

public final class AdShowFailedObserver implements Observer {
    public final BaseInterstitialManager manager;
    public final String placement;
    public final ResultCallback callback;
    public final ValueHolder dialogHolder;

    public AdShowFailedObserver(BaseInterstitialManager manager, String placement, ResultCallback callback, ValueHolder dialogHolder) {
        this.manager = manager;
        this.placement = placement;
        this.callback = callback;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onChanged(Object o) {
        // The value must be an AdError: another type throws ClassCastException, and null throws at
        // getMessage.
        AdError adError = (AdError) o;
        BaseInterstitialManager manager = this.manager;
        String placement = this.placement;
        ResultCallback callback = this.callback;
        ValueHolder dialogHolder = this.dialogHolder;
        StringBuilder sb = new StringBuilder("showAd: ");
        sb.append(adError.getMessage());
        String errorMsg = sb.toString();
        Log.d("BaseInterManager", errorMsg);
        manager.logEvent3("ad_show_failed", placement, 0.0d, "");
        manager.showing = false;
        manager.ad = null;
        // The result is reported before the dialog is released, the same order the dismissal path
        // in AdCallbackRunnable uses.
        callback.onResult(false);
        Dialog dialog = (Dialog) dialogHolder.value;
        t_2.B(dialog);
        dialogHolder.value = null;
    }
}
