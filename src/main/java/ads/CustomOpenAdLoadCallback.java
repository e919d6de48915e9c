package ads;

import android.util.Log;

import androidx.lifecycle.H_2;

import appopen.LoadedOpenAd;
import appopen.OpenAdLoadListener;
import video.LoadError;

/**
 * One-shot: both outcomes clear listener and failureAction, so any later load callback finds
 * nothing to call.
 */
public final class CustomOpenAdLoadCallback extends OpenAdLoadListener {

    public H_2 listener;
    public Runnable failureAction;


    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        // loadAdError must be non-null because message is read first.
        Log.d("CustomOpenAdLoad", "onAdFailedToLoad: " + loadAdError.message);
        if (failureAction != null) {
            failureAction.run();
        }
        listener = null;
        failureAction = null;
    }

    public CustomOpenAdLoadCallback(H_2 listener, Runnable failureAction) {
        this.listener = listener;
        this.failureAction = failureAction;
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        LoadedOpenAd ad = (LoadedOpenAd) appOpenAd;
        if (listener != null) {
            // Only a listener that is still set receives the ad. Afterwards it is dropped so the
            // ad is delivered once.
            listener.a(ad);
        }
        listener = null;
        failureAction = null;

    }

}
