/*
 * One-shot load callback for app-open ads, with both callbacks given to the constructor. Success
 * passes the AppOpenAd to listener, and failure logs the message and runs failureAction. Each path
 * then clears both fields, so a repeated callback does nothing.
 */
package ads;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class CustomOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public Observer listener;
    public Runnable failureAction;


    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("CustomOpenAdLoad", "onAdFailedToLoad: " + loadAdError.getMessage());
        if (failureAction != null) {
            failureAction.run();
        }
        listener = null;
        failureAction = null;
    }

    /**
     * Either argument may be null, because both handlers check before calling.
     */
    public CustomOpenAdLoadCallback(Observer listener, Runnable failureAction) {
        this.listener = listener;
        this.failureAction = failureAction;
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenAd ad = appOpenAd;
        if (listener != null) {
            listener.onChanged(ad);
        }
        listener = null;
        failureAction = null;

    }

}
