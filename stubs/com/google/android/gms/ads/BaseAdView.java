// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner view. A load posts either onAdFailedToLoad (empty ad unit id) or a plain placeholder
 * child followed by onAdLoaded; a destroyed view answers nothing.
 */
public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Null until a load has answered. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * The real SDK throws IllegalStateException when the ad size or ad unit id is unset. This stub
     * falls back to BANNER, reports an unset unit through onAdFailedToLoad, and ignores the
     * request.
     */
    public void loadAd(AdRequest adRequest) {
        destroyed = false;
        String unit = adUnitId;
        PlaceholderAds.post(() -> {
            if (destroyed) {
                return;
            }
            if (PlaceholderAds.isInvalidAdUnit(unit)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(PlaceholderAds.invalidAdUnitError());
                }
                return;
            }
            responseInfo = PlaceholderAds.responseInfo(unit);
            removeAllViews();
            addView(placeholder(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (adSize == null ? AdSize.BANNER : adSize).getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    private TextView placeholder() {
        TextView view = new TextView(getContext());
        view.setText("Test ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
