package ads;

import measurement.SwitchTask;

import ads3.OpenAdResult;
import ads3.ResultListener;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.H_2;
import androidx.lifecycle.p_2;

import appopen.LoadedOpenAd;

import interstitial.LoadedInterstitial;

import java.util.function.Consumer;

import video.ShowError;

/**
 * One Consumer class serves several callback shapes; kind decides how target and the accepted
 * object are cast and used.
 */
public final class CallbackDispatcher implements Consumer {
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

        // Each branch casts both objects, so pairing a kind with the wrong target or argument type
        // throws ClassCastException.
        if (kind == 0) {
            AdsDestroyObserver observer = (AdsDestroyObserver) nativeAdType;
            p_2 callback = (p_2) obj;
            callback.b(observer);
        } else if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    // Every kind other than 0, 1, 2 and 3 lands in this open-ad branch.
                    LoadedOpenAd openAd = (LoadedOpenAd) nativeAdType;
                    ResultListener callback = (ResultListener) obj;
                    OpenAdResult callbackWrapper = new OpenAdResult();
                    callbackWrapper.openAd = openAd;
                    callback.onResult(callbackWrapper);
                } else {
                    LoadedInterstitial adsManagerType = (LoadedInterstitial) nativeAdType;
                    ResultListener listener = (ResultListener) obj;
                    listener.onResult(new SwitchTask(adsManagerType, 22));
                }
            } else {
                String text = (String) nativeAdType;
                TextView textView = (TextView) obj;
                textView.setVisibility(View.VISIBLE);
                textView.setText(text);
            }
        } else {
            ShowError request = (ShowError) nativeAdType;
            H_2 callback = (H_2) obj;
            callback.a(request);
        }
    }
}
