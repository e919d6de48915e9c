/*
 * Creates, loads and tears down AdMob banner views inside a caller's FrameLayout, and logs their
 * analytics events. init must run first to store the application context, default unit id and
 * placement; loadBanner takes its failure path while the context is null. Each load inflates a
 * wrapper holding a shimmer placeholder and a container, then adds a new AdView with a
 * BannerAdListener to the container. It starts the request, then clears the frame's previous
 * wrapper before adding the new one. The public fallback fields (model, key, colors) are state the
 * listener reads on load failure, and setNoAdsModel resets them together.
 */
package com.allelin.admob.banner;

import adapi.AdLoader;

import analytics.AdEventBuilder;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import analytics.Analytics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.allelin.provider.model.NoAdsModel;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Optional;

public final class BannerAdsManagerImpl implements AdLoader {
    public Context context;
    public String adUnitId;
    public String placement;
    /**
     * Remote config key for the fallback model JSON; when empty, the listener reads no_ads_model.
     */
    public String adsModelKey;
    /**
     * Fallback cross-promotion model, used by the listener only when the remote config model is
     * missing or cannot be parsed.
     */
    public NoAdsModel noAdsModel;
    public int defaultStyle;
    /**
     * Optional colors for the fallback layout; null leaves the layout's own colors.
     */
    public Integer textColor;
    public Integer buttonTintColor;
    public Integer ctaTextColor;
    public Integer backgroundColor;

    public BannerAdsManagerImpl() {
        adsModelKey = "";
        defaultStyle = 0;
        textColor = null;
        buttonTintColor = null;
        ctaTextColor = null;
        backgroundColor = null;
    }

    /**
     * Destroys each direct AdView child after switching its listener to a no-op and dropping its
     * paid listener. This way a destroyed view sends no more callbacks into the old
     * BannerAdListener. Afterwards all children are removed, AdView or not.
     */
    public static void clearBannerViews(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof AdView) {
                BaseAdView bannerAdView = (AdView) linearLayout.getChildAt(i);
                bannerAdView.setAdListener(new NoOpAdListener());
                bannerAdView.setOnPaidEventListener(null);
                bannerAdView.destroy();
            }
        }
        linearLayout.removeAllViews();
    }

    // Adaptive banner size: height scaled from the screen width, capped at 15% of the screen height (max 90dp, min 50dp)
    public static AdSize getAdSize(final Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.7, so 392.
        int max = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The SDK's anchored adaptive size: INVALID when the screen height is unknown.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), max);
    }


    /**
     * Logs one banner analytics event with value 0.0 and an empty currency. str is the unit id,
     * str2 the placement and str3 the event name.
     */
    public static void logEvent(Context context, String str, String str2, String str3) {
        AdEventBuilder p = Analytics.newEvent();
        p.setPlacement(str2);
        p.setFormat("banner");
        p.setAdUnitId(str);
        p.setEventName(str3);
        p.setValue(0.0);
        p.setCurrency("");
        p.log(context);
    }

    /**
     * str is the placement name and str2 the unit id, where empty means resolve it below. z
     * selects a collapsible request, and str3 is the collapsible value sent with it.
     */
    public final void loadBanner(Activity activity, FrameLayout frameLayout, String str, String str2, boolean z, String str3) {
        if (TextUtils.isEmpty(str2)) {
            if (AdManager.getInstance().testMode) {
                str2 = this.adUnitId;
            } else {
                // Outside test mode, the id comes from remote config under the manager's placement
                // field (not str), defaulting to the unit id given to init.
                str2 = RemoteConfig.getInstance().getString(placement, this.adUnitId);
            }
        }
        // Without init there is no context, so this path adds no view to the frame.
        if (this.context == null || TextUtils.isEmpty(str2)) {
            com.google.android.gms.common.api.i_2.q(0, Optional.ofNullable(null));
        } else {
            try {
                LinearLayout cast2 = (LinearLayout) LayoutInflater.from(this.context).inflate(2131558443, frameLayout, false);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) cast2.findViewById(2131362515);
                LinearLayout linearLayout = (LinearLayout) cast2.findViewById(2131362144);
                shimmerLayout.setVisibility(0);
                shimmerLayout.startShimmer();
                // Collapsible banners are built on the activity; others use the application
                // context stored by init.
                AdView adView = new AdView(z ? activity : this.context);
                AdSize adSize2 = getAdSize(activity);
                // The placeholder height matches the banner's, so the slot keeps its size when the
                // ad arrives.
                shimmerLayout.getLayoutParams().height = adSize2.getHeightInPixels(activity);
                adView.setAdSize(adSize2);
                adView.setAdUnitId(str2);
                adView.setLayerType(1, null);
                // Full width, wrapped height, centered (17) in the container.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.gravity = 17;
                clearBannerViews(linearLayout);
                linearLayout.addView(adView, layoutParams);
                // A tag on the frame overrides the placement name passed in, both for events and
                // for the listener.
                if (frameLayout.getTag() != null) {
                    str = frameLayout.getTag().toString();
                }
                frameLayout.setVisibility(0);
                BannerAdListener bannerAdListener = new BannerAdListener(this, this.context, str2, str, activity, linearLayout, adSize2, frameLayout, shimmerLayout, z);
                BaseAdView adView2 = adView;
                adView2.setAdListener(bannerAdListener);
                final String unitId = str2;
                final String placementName = str;
                // The adapter name is read when an ad has paid, once the ad's response is there.
                adView2.setOnPaidEventListener(adValue -> {
                    String adapterName = "Unknow";
                    try {
                        adapterName = adView2.getResponseInfo().getMediationAdapterClassName();
                    } catch (Exception unused) {
                    }
                    new AdRevenueListener(0, context, unitId, placementName, adapterName).onPaidEvent(adValue);
                });
                logEvent(this.context, str2, str, "ad_start_load");
                AdRequest request;
                // The collapsible value goes to the AdMob adapter as a network extras bundle;
                // loadCollapsibleBanner passes bottom.
                if (z) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    Bundle bundle = new Bundle();
                    bundle.putString("collapsible", str3);
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
                    request = builder.build();
                } else {
                    request = new AdRequest.Builder().build();
                }
                adView2.loadAd(request);
                // Order matters. clearAds looks only at child 0 and then removes every child of
                // the frame, so clearing after adding would drop the new wrapper too. The new
                // AdView is not yet in the frame, so clearing leaves it untouched.
                clearAds(frameLayout);
                frameLayout.addView(cast2);
                frameLayout.setVisibility(0);
            } catch (Exception e) {
                Log.e("BannerAdsManagerImpl", "applyBanner: ", e);
                frameLayout.setVisibility(8);
                com.google.android.gms.common.api.i_2.q(1, Optional.ofNullable(null));
            }
        }
    }

    @Override
    public final void loadBannerWithDefaults(FragmentActivity fragmentActivity, FrameLayout frameLayout) {
        // Uses the placement from init, an empty unit id so it is resolved from config, and a
        // non-collapsible request.
        loadBanner(fragmentActivity, frameLayout, placement, "", false, "");
    }

    public final void init(Context context2, String str, String str2) {
        // Stores the application context, so the manager holds no reference to the calling
        // activity.
        context = context2.getApplicationContext();
        adUnitId = str;
        placement = str2;
    }

    @Override
    public final void clearAds(FrameLayout frameLayout) {
        try {
            // Expects the layout loadBanner builds: a wrapper at child 0 whose children are
            // AdViews or view groups holding AdViews. AdViews nested deeper are not destroyed,
            // only detached by the removals.
            if ((frameLayout.getChildAt(0) instanceof ViewGroup)) {
                ViewGroup cast = (ViewGroup) frameLayout.getChildAt(0);
                for (int i = 0; i < cast.getChildCount(); i++) {
                    if ((cast.getChildAt(i) instanceof AdView)) {
                        AdView adView = (AdView) cast.getChildAt(i);
                        adView.setAdListener(new NoOpAdListener());
                        adView.setOnPaidEventListener(null);
                        adView.removeAllViews();
                        adView.destroy();
                    } else if ((cast.getChildAt(i) instanceof ViewGroup)) {
                        ViewGroup viewGroup = (ViewGroup) cast.getChildAt(i);
                        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                            if ((viewGroup.getChildAt(i2) instanceof AdView)) {
                                AdView adView2 = (AdView) viewGroup.getChildAt(i2);
                                adView2.setAdListener(new NoOpAdListener());
                                adView2.setOnPaidEventListener(null);
                                adView2.removeAllViews();
                                adView2.destroy();
                            }
                        }
                        viewGroup.removeAllViews();
                    }
                }
                cast.removeAllViews();
            }
            // Runs even when child 0 is not a ViewGroup, so the frame is emptied unless an
            // exception occurs; exceptions are only logged.
            frameLayout.removeAllViews();
        } catch (Exception e) {
            Log.e("BannerAdsManagerImpl", "clearAds: ", e);
        }
    }

    @Override
    public final void loadCollapsibleBanner(Activity activity, FrameLayout frameLayout, String str, String str2) {
        loadBanner(activity, frameLayout, str, str2, true, "bottom");
    }

    /** loadCollapsibleBanner under the name the language screen calls it. */
    public final void loadBanner(Activity activity, FrameLayout frameLayout, String str, String str2) {
        loadCollapsibleBanner(activity, frameLayout, str, str2);
    }

    /** clearAds under the name the language screen calls it. */
    public final void destroy(FrameLayout frameLayout) {
        clearAds(frameLayout);
    }

    @Override
    public final void setNoAdsModel(NoAdsModel mkAdsModel) {
        noAdsModel = mkAdsModel;
        adsModelKey = "";
        defaultStyle = 0;
        textColor = -16777216;
        buttonTintColor = null;
        backgroundColor = -1;
        ctaTextColor = null;
    }
}
