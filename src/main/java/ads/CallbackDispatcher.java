/*
 * A single Consumer class stands for five small actions chosen by kind, so that any of them can be
 * passed to Optional.ifPresent. target is fixed at construction, and the consumed value is the
 * content of the Optional; accept casts both to the types its kind expects.
 */
package ads;

import ads3.FullScreenAd;
import ads3.OpenAdResult;
import ads3.ResultListener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.function.Consumer;


public final class CallbackDispatcher implements Consumer {
    /**
     * 0 removes an AdsDestroyObserver from a Lifecycle, 1 passes an AdError to an Observer, 2
     * shows a TextView with text, 3 wraps an InterstitialAd for a ResultListener, and any other
     * value wraps an AppOpenAd.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object nativeAdType = this.target;

        // If the kind and the target or value do not match, these casts throw ClassCastException.
        if (kind == 0) {
            AdsDestroyObserver observer = (AdsDestroyObserver) nativeAdType;
            Lifecycle callback = (Lifecycle) obj;
            callback.removeObserver(observer);
        } else if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    // Every kind other than 0 to 3, for example 4, lands here and wraps the open
                    // ad in a fresh OpenAdResult.
                    AppOpenAd openAd = (AppOpenAd) nativeAdType;
                    ResultListener callback = (ResultListener) obj;
                    OpenAdResult callbackWrapper = new OpenAdResult();
                    callbackWrapper.openAd = openAd;
                    callback.onResult(callbackWrapper);
                } else {
                    InterstitialAd adsManagerType = (InterstitialAd) nativeAdType;
                    ResultListener listener = (ResultListener) obj;
                    listener.onResult(new FullScreenAd(adsManagerType));
                }
            } else {
                String text = (String) nativeAdType;
                TextView textView = (TextView) obj;
                // Made visible before the text is set, so a hidden label appears with its new
                // text.
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        } else {
            AdError request = (AdError) nativeAdType;
            Observer callback = (Observer) obj;
            callback.onChanged(request);
        }
    }
}
