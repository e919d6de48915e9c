package com.allelin.admob.banner;

import adapi.AdLoader;

import adsclient.AdsClientUtil;

import analytics.AdEventBuilder;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import metrics.AdEvents;

import video.BannerAdView;
import video.InterstitialCallback;
import video.ProductSettings;
import video.ProgressCallbacks;
import video.VolumeAdjustTask;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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
import com.google.android.gms.internal.ads.zzfun;
import com.allelin.provider.model.NoAdsModel;

import java.util.Optional;

/**
 * Holds the application context and defaults from init, plus cross-promotion styling that
 * BannerAdListener reads when a load fails.
 */
public final class BannerAdsManagerImpl implements AdLoader {
    public Context context;
    public String adUnitId;
    public String placement;
    public String adsModelKey;
    public NoAdsModel noAdsModel;
    public int defaultStyle;
    public Integer textColor;
    public Integer buttonTintColor;
    public Integer ctaTextColor;
    public Integer backgroundColor;

    public BannerAdsManagerImpl() {
        // An empty key makes the listener read the "no_ads_model" remote key.
        adsModelKey = "";
        defaultStyle = 0;
        textColor = null;
        buttonTintColor = null;
        ctaTextColor = null;
        backgroundColor = null;
    }

    /**
     * Listeners are detached before destroy so a destroyed view cannot call into a stale listener.
     * Children that are not banners are removed as well.
     */
    public static void clearBannerViews(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof BannerAdView) {
                InterstitialCallback bannerAdView = (BannerAdView) linearLayout.getChildAt(i);
                bannerAdView.setAdListener(new NoOpAdListener());
                bannerAdView.setOnPaidEventListener(null);
                bannerAdView.destroy();
            }
        }
        linearLayout.removeAllViews();
    }

    // Adaptive banner size: height scaled from the screen width, capped at 15% of the screen height (max 90dp, min 50dp)
    public static ProductSettings getAdSize(final Activity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Screen width in dp. For example, a screen of 411x891dp gets a cap of min(90,
        // round(133.65)) = 90. The width band gives round(50*411/320) = 64, so the size is 411x64.
        int max = (int) (displayMetrics.widthPixels / displayMetrics.density);
        Context applicationContext = activity.getApplicationContext();
        ProductSettings productSettings = ProductSettings.DEFAULT;
        zzfun zzfunVar = AdsClientUtil.handler;
        int height;
        // A height of -1 marks an unknown screen height and yields ProductSettings.INVALID.
        if (applicationContext == null) {
            height = -1;
        } else {
            Resources resources = (applicationContext.getApplicationContext() != null ? applicationContext.getApplicationContext() : applicationContext).getResources();
            if (resources != null) {
                DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
                int round;
                if (displayMetrics2 != null && resources.getConfiguration() != null) {
                    round = Math.round((float) (displayMetrics2.heightPixels / displayMetrics2.density));
                } else {
                    round = -1;
                }
                height = round;
            } else {
                height = -1;
            }
        }
        if (height == -1) {
            productSettings = ProductSettings.INVALID;
        } else {
            int min = Math.min(90, Math.round((float) height * 0.15f));
            int round2;
            // Width bands: above 655 scales from 90/728, 633–655 is fixed at 81, 527–632 scales
            // from 60/468, 433–526 is fixed at 68, and the rest scales from 50/320.
            if (max > 655) {
                round2 = Math.round(90.0f * (((float) max) / 728.0f));
            } else if (max > 632) {
                round2 = 81;
            } else if (max > 526) {
                round2 = Math.round(60.0f * (((float) max) / 468.0f));
            } else if (max > 432) {
                round2 = 68;
            } else {
                round2 = Math.round(50.0f * (((float) max) / 320.0f));
            }
            // The 50dp floor is applied after the cap, so it wins even when 15% of the screen
            // height is smaller.
            int max2 = Math.max(Math.min(round2, min), 50);
            productSettings = new ProductSettings(max, max2);
        }
        // This is set even on the INVALID size.
        productSettings.adaptive = true;
        return productSettings;
    }


    public static void logEvent(Context context, String str, String str2, String str3) {
        AdEventBuilder p = AdEvents.newBuilder();
        p.setPlacement(str2);
        p.setFormat("banner");
        p.setAdUnitId(str);
        p.setEventName(str3);
        // A zero value and an empty currency mark these as non-revenue events.
        p.setValue(0.0);
        p.setCurrency("");
        p.log(context);
    }

    public final void loadBanner(Activity activity, FrameLayout frameLayout, String str, String str2, boolean z, String str3) {
        // If no unit id is passed, test mode uses the id from init. Otherwise remote config is
        // read under the placement key, with the init id as the default.
        if (TextUtils.isEmpty(str2)) {
            if (AdManager.getInstance().testMode) {
                str2 = this.adUnitId;
            } else {
                str2 = RemoteConfig.getInstance().getString(placement, this.adUnitId);
            }
        }
        // No context (init not called) or no unit id means nothing is inflated and the frame is
        // left untouched.
        if (this.context == null || TextUtils.isEmpty(str2)) {
            com.google.android.gms.common.api.i_2.q(0, Optional.ofNullable(null));
        } else {
            try {
                LinearLayout cast2 = (LinearLayout) LayoutInflater.from(this.context).inflate(2131558443, frameLayout, false);
                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) cast2.findViewById(2131362515);
                LinearLayout linearLayout = (LinearLayout) cast2.findViewById(2131362144);
                shimmerLayout.setVisibility(0);
                shimmerLayout.b();
                // Collapsible banners are built on the activity; the others are built on the
                // application context.
                BannerAdView adView = new BannerAdView(z ? activity : this.context);
                ProductSettings adSize2 = getAdSize(activity);
                // The placeholder gets the ad's pixel height so the layout keeps its size when the
                // ad replaces it.
                shimmerLayout.getLayoutParams().height = adSize2.getHeightInPixels(activity);
                adView.setAdSize(adSize2);
                adView.setAdUnitId(str2);
                // Software layer (LAYER_TYPE_SOFTWARE = 1).
                adView.setLayerType(1, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // MATCH_PARENT width, WRAP_CONTENT height, centred (17).
                layoutParams.gravity = 17;
                clearBannerViews(linearLayout);
                linearLayout.addView(adView, layoutParams);
                // A tag on the frame overrides the placement name for the listener and events.
                if (frameLayout.getTag() != null) {
                    str = frameLayout.getTag().toString();
                }
                frameLayout.setVisibility(0);
                BannerAdListener bannerAdListener = new BannerAdListener(this, this.context, str2, str, activity, linearLayout, adSize2, frameLayout, shimmerLayout, z);
                InterstitialCallback adView2 = adView;
                adView2.setAdListener(bannerAdListener);
                // Any exception while reading the adapter name leaves "Unknow".
                String str4 = "Unknow";
                try {
                    str4 = adView2.getResponseInfo().getAdapterClassName();
                } catch (Exception unused) {
                }
                adView2.getResponseInfo();
                adView2.setOnPaidEventListener(new InitTask(0, this.context, str2, str, str4));
                logEvent(this.context, str2, str, "ad_start_load");
                VolumeAdjustTask request;
                if (z) {
                    ProgressCallbacks builder = new ProgressCallbacks();
                    Bundle bundle = new Bundle();
                    // The "collapsible" extra carries the anchor; loadCollapsibleBanner passes
                    // "bottom".
                    bundle.putString("collapsible", str3);
                    builder.setExtras(bundle);
                    request = new VolumeAdjustTask(builder);
                } else {
                    request = new VolumeAdjustTask(new ProgressCallbacks());
                }
                adView2.loadAd(request);
                // The frame's previous children are swapped out only after the load request has
                // been issued.
                frameLayout.removeAllViews();
                frameLayout.addView(cast2);
                frameLayout.setVisibility(0);
            } catch (Exception e) {
                Log.e("BannerAdsManagerImpl", "applyBanner: ", e);
                // Any exception hides the frame (GONE).
                frameLayout.setVisibility(8);
                com.google.android.gms.common.api.i_2.q(1, Optional.ofNullable(null));
            }
        }
    }

    @Override
    public final void loadBannerWithDefaults(FragmentActivity fragmentActivity, FrameLayout frameLayout) {
        // Empty placement and unit id fall back to the values from init. The banner is not
        // collapsible.
        loadBanner(fragmentActivity, frameLayout, "", "", false, "");
    }

    public final void init(Context context2, String str, String str2) {
        // Only the application context is kept, so the manager holds no activity.
        context = context2.getApplicationContext();
        adUnitId = str;
        placement = str2;
    }

    @Override
    public final void clearAds(FrameLayout frameLayout) {
        try {
            if ((frameLayout.getChildAt(0) instanceof ViewGroup)) {
                ViewGroup cast = (ViewGroup) frameLayout.getChildAt(0);
                for (int i = 0; i < cast.getChildCount(); i++) {
                    if ((cast.getChildAt(i) instanceof BannerAdView)) {
                        BannerAdView adView = (BannerAdView) cast.getChildAt(i);
                        adView.setAdListener(new NoOpAdListener());
                        adView.setOnPaidEventListener(null);
                        adView.removeAllViews();
                        adView.destroy();
                    } else if ((cast.getChildAt(i) instanceof ViewGroup)) {
                        ViewGroup viewGroup = (ViewGroup) cast.getChildAt(i);
                        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                            if ((viewGroup.getChildAt(i2) instanceof BannerAdView)) {
                                BannerAdView adView2 = (BannerAdView) viewGroup.getChildAt(i2);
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
            frameLayout.removeAllViews();
        } catch (Exception e) {
            Log.e("BannerAdsManagerImpl", "clearAds: ", e);
        }
    }

    @Override
    public final void loadCollapsibleBanner(Activity activity, FrameLayout frameLayout, String str, String str2) {
        loadBanner(activity, frameLayout, str, str2, true, "bottom");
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
