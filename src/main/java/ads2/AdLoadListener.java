/*
 * Handles load completion for three managers, with kind choosing how target is cast: 0 for
 * InterstitialLoadManager, 1 for InterstitialShowManager, anything else for OpenAdsManager. Each
 * branch stores the loaded ad on its target and then calls onAdRewarded on the caller's
 * AdCallback.
 */
package ads2;

import android.util.Log;

import ads.screen.AdCallback;
import ads3.AdLoadCallback;
import ads3.FullScreenAd;
import ads3.OpenAdsManager;

public final class AdLoadListener implements AdLoadCallback {
    public final int kind;
    public final Object target;
    public final AdCallback callback;

    public AdLoadListener(Object target, AdCallback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(FullScreenAd ad) {
        int kind = this.kind;
        AdCallback callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0: {
                InterstitialLoadManager manager = (InterstitialLoadManager) target;
                manager.ad = ad;
                manager.loading = false;
                // Only kind 0 accepts a null callback; kind 1 and the default branch call it
                // unconditionally.
                if (callback != null) {
                    callback.onAdRewarded();
                }
                break;
            }
            case 1: {
                InterstitialShowManager manager = (InterstitialShowManager) target;
                manager.loading = false;
                // Kind 1 keeps a previously held ad when null arrives, whereas kind 0 and the
                // default branch overwrite it with null; the default branch also leaves no loading
                // flag to reset.
                if (ad != null) {
                    manager.ad = ad;
                }
                callback.onAdRewarded();
                break;
            }
            default: {
                OpenAdsManager e = (OpenAdsManager) target;
                e.ad = ad;
                // String.valueOf turns a null ad into the text "null" instead of throwing.
                String logMsg = "onAdLoaded. ".concat(String.valueOf(ad));
                Log.d("OpenAdsManagerImpl", logMsg);
                callback.onAdRewarded();
                break;
            }
        }
    }
}
