// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.PlaceholderNativeAd;

/**
 * Loads native ads: each load posts a placeholder ad built from the ad unit id to the native
 * listener, or onAdFailedToLoad when the ad unit id is empty.
 */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;
    private final NativeAdOptions nativeAdOptions;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
        nativeAdOptions = builder.nativeAdOptions;
    }

    /**
     * The request is ignored: unlike the real SDK, which fetches an ad over the network, the
     * answer here comes from the ad unit id alone.
     */
    public void loadAd(AdRequest adRequest) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.isInvalidAdUnit(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(PlaceholderAds.invalidAdUnitError());
                }
                return;
            }
            if (nativeAdListener != null) {
                int ratio = nativeAdOptions == null ? NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN
                        : nativeAdOptions.getMediaAspectRatio();
                nativeAdListener.onNativeAdLoaded(new PlaceholderNativeAd(adUnitId, ratio, adListener));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            this.nativeAdListener = onNativeAdLoadedListener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
