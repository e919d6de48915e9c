// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.PlaceholderAds;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Collections;
import java.util.List;

/**
 * The stand-in's native ad (not part of the real SDK): text fields from the ad unit id, grey
 * drawables for icon and media. Shown in a NativeAdView it reports one impression (and a zero paid
 * event); a tap on the call-to-action view reports a click.
 */
public final class PlaceholderNativeAd extends NativeAd {
    private final String adUnitId;
    private final Image image = new PlainImage();
    private final MediaContent mediaContent;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean impressed;

    public PlaceholderNativeAd(String adUnitId, int mediaAspectRatio, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        // Portrait gives 9:16, about 0.56, and square gives 1. Unknown, any and landscape all fall
        // through to 16:9, about 1.78.
        float aspectRatio;
        if (mediaAspectRatio == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT) {
            aspectRatio = 9f / 16f;
        } else if (mediaAspectRatio == NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE) {
            aspectRatio = 1f;
        } else {
            aspectRatio = 16f / 9f;
        }
        mediaContent = new PlainMedia(aspectRatio);
    }

    @Override
    public String getHeadline() {
        return "Test ad";
    }

    @Override
    public String getBody() {
        return "Placeholder ad for " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return image;
    }

    @Override
    public List<Image> getImages() {
        return Collections.singletonList(image);
    }

    @Override
    public MediaContent getMediaContent() {
        return mediaContent;
    }

    @Override
    public Double getStarRating() {
        return 4.5;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return "Test advertiser";
    }

    @Override
    public ResponseInfo getResponseInfo() {
        return PlaceholderAds.responseInfo(adUnitId);
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    @Override
    public void destroy() {
        adListener = null;
        paidListener = null;
    }

    /** Called by NativeAdView.setNativeAd. */
    void attach(NativeAdView view) {
        View callToAction = view.getCallToActionView();
        if (callToAction != null) {
            callToAction.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            });
        }
        // The impression is posted only once per ad. Attaching it to a second view re-wires that
        // view's call-to-action but posts nothing, and after destroy() the posted callback finds
        // no ad listener.
        if (impressed) {
            return;
        }
        impressed = true;
        PlaceholderAds.post(() -> {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            PlaceholderAds.reportPaid(paidListener);
        });
    }

    /** Each call gives a fresh drawable, so icon and media views never share one. */
    private static final class PlainImage extends Image {

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }

        @Override
        public Uri getUri() {
            return null;
        }
    }

    private static final class PlainMedia implements MediaContent {
        private final float aspectRatio;

        PlainMedia(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        @Override
        public float getAspectRatio() {
            return aspectRatio;
        }

        @Override
        public Drawable getMainImage() {
            return new ColorDrawable(Color.LTGRAY);
        }
    }
}
