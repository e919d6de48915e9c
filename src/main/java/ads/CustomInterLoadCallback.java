package ads;

import android.util.Log;

import androidx.lifecycle.H_2;

import interstitial.InterstitialLoadListener;
import interstitial.LoadedInterstitial;
import video.LoadError;

/**
 * One-shot: either outcome clears listener and failureAction, so a second callback does nothing.
 */
public final class CustomInterLoadCallback extends InterstitialLoadListener {

    public H_2 listener;
    public Runnable failureAction;

    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        // loadAdError must be non-null; its message is read before anything else.
        Log.i("CustomInterLoadCallback", "onAdFailedToLoad: " + loadAdError.message);
        if (failureAction != null) {
            failureAction.run();
        }
        listener = null;
        failureAction = null;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        LoadedInterstitial interstitialAd = (LoadedInterstitial) ad;
        if (listener != null) {
            listener.a(interstitialAd);
        }
        listener = null;
        this.failureAction = null;
    }

}
