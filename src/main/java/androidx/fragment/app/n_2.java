package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.calrinia.ioslauncher.R;

import app.nativeads.NativeFullScreenAd;
import app.nativeads.NativeFullScreenBackCallback;

/**
 * The app's observer (under the name NativeAdPresenter uses) that drops a full-screen native ad's
 * view when its activity is destroyed while the ad is on screen: the back callback goes, the ad
 * view is destroyed and removed, and the ad may be shown again.
 */
public final class n_2 implements DefaultLifecycleObserver {
    public final NativeFullScreenAd ad;
    public final Activity activity;
    public final ViewGroup container;
    public final NativeFullScreenBackCallback backCallback;

    public n_2(NativeFullScreenAd ad, Activity activity, ViewGroup container, NativeFullScreenBackCallback backCallback) {
        this.ad = ad;
        this.activity = activity;
        this.container = container;
        this.backCallback = backCallback;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        backCallback.remove();
        FrameLayout view = ad.container;
        // A view that an earlier close already took away, or a newer show's view, stays.
        if (view == null || view.getParent() != container) {
            return;
        }
        NativeAdView adView = view.findViewById(R.id.nativeAdView);
        if (adView != null) {
            adView.destroy();
        }
        container.removeView(view);
        ad.container = null;
        ad.loaded = false;
    }
}
