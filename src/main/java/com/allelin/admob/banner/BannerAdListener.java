/*
 * Reacts to one banner AdView's load lifecycle. It logs analytics for clicks, impressions, load
 * success and load failure, and replaces the shimmer placeholder once a load outcome arrives.
 * BannerAdsManagerImpl.loadBanner builds one listener per AdView and passes it the views it
 * created, plus the manager itself. The listener reads the manager's noAdsModel, adsModelKey and
 * color fields only when a load fails. On failure it either hides the container or builds a
 * cross-promotion view from a remote-config JSON model and puts that view in place of the AdView.
 * Impressions and fallbacks are reported to EventTracker with the frame's view id.
 */
package com.allelin.admob.banner;

import androidx.core.view.ViewCompat;

import ads.screen.ResultCallback;

import helpers.AdHelper;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import app.ads.screen.BannerInfo;
import app.ads.screen.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.allelin.admob.nativead.NativeHelper;
import com.allelin.provider.model.NoAdsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public final class BannerAdListener extends AdListener {
    public final Activity activity;
    public final ResultCallback loadCallback;
    public final FrameLayout adFrame;

    public final String adUnitId;
    public final String placement;
    public final AdSize adSize;

    public final Context context;
    /**
     * Source of the fallback model, config key and colors that are read on load failure;
     * loadBanner passes itself here.
     */
    public final BannerAdsManagerImpl manager;

    /**
     * Placeholder shown while loading; both onAdLoaded and onAdFailedToLoad stop it and hide it.
     */
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Holds the AdView. It is made visible on load, hidden on a failure with no fallback, and
     * refilled with the fallback view otherwise.
     */
    public final LinearLayout adContainer;
    /**
     * True for collapsible requests; it only changes the ratio reported on impression.
     */
    public final boolean collapsible;

    public BannerAdListener(BannerAdsManagerImpl bannerAdsManager, Context context, String str, String str2, Activity activity, LinearLayout linearLayout, AdSize productSettings, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout, boolean z) {
        manager = bannerAdsManager;
        this.context = context;
        adUnitId = str;
        placement = str2;
        this.activity = activity;
        adContainer = linearLayout;
        adSize = productSettings;
        adFrame = frameLayout;
        shimmerLayout = shimmerFrameLayout;
        loadCallback = null;
        collapsible = z;
    }


    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // The click also goes to the resume-ads manager, alongside the ad_click event.
        AdManager.getInstance().getResumeAdsManager().onAdClicked();
        BannerAdsManagerImpl.logEvent(context, adUnitId, placement, "ad_click");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        NoAdsModel noAdsModel;
        Log.d("BannerAdsManagerImpl", "onAdFailedToLoad: " + loadAdError.getMessage());
        BannerAdsManagerImpl.logEvent(context, adUnitId, placement, "ad_load_failed");
        // The fallback runs when the remote flag show_cross_ads_banner is on or test mode is set.
        // With neither, the container goes GONE (8) and only the shimmer cleanup below runs.
        if (!RemoteConfig.getInstance().getBoolean("show_cross_ads_banner") && !AdManager.getInstance().testMode) {
            adContainer.setVisibility(8);
        } else {
            // Fall back to the cross-promotion model from remote config, or the one set on the manager
            View inflate;
            BannerAdsManagerImpl bannerAdsManager = manager;
            NoAdsModel noAdsModel2;
            try {
                // Key choice: an empty adsModelKey, as set by the constructor and setNoAdsModel,
                // reads the remote config string under no_ads_model. Any parse exception is logged
                // and treated as no remote model.
                noAdsModel2 = (NoAdsModel) new Gson().fromJson(RemoteConfig.getInstance().getString(TextUtils.isEmpty(bannerAdsManager.adsModelKey) ? "no_ads_model" : bannerAdsManager.adsModelKey), new NoAdsModelTypeToken());
            } catch (Exception e) {
                Log.w("BannerAdsManagerImpl", "applyNative: ", e);
                noAdsModel2 = null;
            }
            // The remote model wins; the manager's noAdsModel is used only when parsing gave null.
            noAdsModel = noAdsModel2 == null ? bannerAdsManager.noAdsModel : noAdsModel2;
            if (noAdsModel != null) {
                int type = noAdsModel.getType();
                Activity activity = this.activity;
                AdSize productSettings = adSize;
                String str = placement;
                // Type 1 shows a single image, type 3 picks among sized images, and type 2
                // inflates a layout filled with headline, body and call to action. Any other type
                // builds no view, so nothing replaces the failed banner.
                switch (type) {
                    case 1:
                    case 3:
                        final ImageView imageView = new ImageView(activity);
                        inflate = imageView;
                        // The image view gets the banner's pixel dimensions, so the fallback fills
                        // the same slot.
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(productSettings.getWidthInPixels(activity), productSettings.getHeightInPixels(activity)));
                        if (noAdsModel.getType() == 3) {
                            // Target ratio is height over width of the banner size, computed as a
                            // float; a 320x50 size gives 50/320 = 0.15625.
                            final float f = (float) productSettings.getHeight() / productSettings.getWidth();
                            Optional.ofNullable(noAdsModel.getImagesWithSize()).ifPresent(new Consumer() {
                                @Override
                                public final void accept(Object obj) {
                                    // Each entry is read as [width, height, url]. Its width/height
                                    // ratio is capped at f, and a load starts whenever the capped
                                    // ratio is at least the best so far. Trace with f = 0.15625:
                                    // [600,100,a] gives min(6.0, f) = f, so a loads. [300,250,b]
                                    // gives 1.2, capped to f, which ties and loads b. Being the
                                    // later Glide request on the same view, b is what is shown.
                                    Iterator it = ((List) obj).iterator();
                                    float f2 = 0.0f;
                                    while (it.hasNext()) {
                                        ArrayList arrayList = (ArrayList) it.next();
                                        // An entry with fewer than three values or a zero second
                                        // value ends the whole scan with return, not continue.
                                        // Loads already started stay in place.
                                        if (arrayList.size() < 3 || ((Integer) arrayList.get(1)).intValue() == 0) {
                                            return;
                                        }
                                        // Float division: whole-number division would drop the
                                        // fraction of every candidate ratio.
                                        float min = Math.min((float) ((Integer) arrayList.get(0)).intValue() / ((Integer) arrayList.get(1)).intValue(), f);
                                        if (min >= f2) {
                                            Glide.with(context).load((String) arrayList.get(2)).into(imageView);
                                            f2 = min;
                                        }
                                    }
                                }
                            });
                            break;
                        } else {
                            Optional.ofNullable(noAdsModel.getImages()).ifPresent(new Consumer() {
                                @Override
                                public final void accept(Object obj) {
                                    // Only the first URL is shown; a null list skips the load.
                                    Glide.with(context).load((String) ((List) obj).get(0)).into(imageView);
                                }
                            });
                            break;
                        }
                    case 2:
                        // Inflated with adContainer as parent for its layout params but not
                        // attached; it is added after the clearing below.
                        inflate = LayoutInflater.from(activity).inflate(2131558463, adContainer, false);
                        com.bumptech.glide.c_2.j("BannerAdsManagerImpl", "updateCrossAds: size " + productSettings.getHeight() + " " + productSettings.getWidth());
                        inflate.setLayoutParams(new LinearLayout.LayoutParams(productSettings.getWidthInPixels(activity), productSettings.getHeightInPixels(activity)));
                        ImageView imageView2 = (ImageView) inflate.findViewById(2131361873);
                        TextView textView = (TextView) inflate.findViewById(2131361888);
                        TextView textView2 = (TextView) inflate.findViewById(2131361876);
                        TextView textView3 = (TextView) inflate.findViewById(2131361879);
                        // Manager colors are optional overrides, and null keeps what the layout
                        // defines. setNoAdsModel sets textColor to black and leaves the button and
                        // CTA colors null.
                        Integer textColor = bannerAdsManager.textColor;
                        if (textColor != null) {
                            textView.setTextColor(textColor.intValue());
                            textView2.setTextColor(bannerAdsManager.textColor.intValue());
                        }
                        Integer num = bannerAdsManager.buttonTintColor;
                        if (num != null) {
                            ColorStateList valueOf2 = ColorStateList.valueOf(num);
                            ViewCompat.setBackgroundTintList(textView3, valueOf2);
                        }
                        Integer num2 = bannerAdsManager.ctaTextColor;
                        if (num2 != null) {
                            textView3.setTextColor(num2.intValue());
                        }
                        // The icon loads only when present, while headline and body are set even
                        // if null.
                        if (noAdsModel.getIcon() != null) {
                            Glide.with(imageView2).load(noAdsModel.getIcon()).into(imageView2);
                        }
                        textView.setText(noAdsModel.getHeadline());
                        textView2.setText(noAdsModel.getBody());
                        // Without a call to action, the button keeps its layout text.
                        if (noAdsModel.getCallToAction() != null) {
                            textView3.setText(noAdsModel.getCallToAction());
                            break;
                        }
                        break;
                    default:
                        inflate = null;
                        break;
                }
                if (inflate != null) {
                    // Click handling is bound with the placement and the format banner for each
                    // built view type.
                    NativeHelper.bindClickAction(activity, inflate, noAdsModel, str, "banner", null);
                }
            } else {
                inflate = null;
            }
            if (inflate != null) {
                // The manager's background color applies to every fallback type; setNoAdsModel
                // sets it to white.
                Integer num3 = manager.backgroundColor;
                if (num3 != null) {
                    inflate.setBackgroundColor(num3.intValue());
                }
                // Clearing first destroys the failed AdView, with its listener swapped to a no-op,
                // so only the fallback remains in the container.
                BannerAdsManagerImpl.clearBannerViews(adContainer);
                adContainer.addView(inflate);
            }
            LinkedList linkedList = EventTracker.screens;
            // The fallback counts as an ad shown in the screen, reported with the default ratio
            // and the frame's id. This also runs when no fallback view was built.
            EventTracker.onAdShownInScreen(new BannerInfo(AdHelper.defaultRatio(), adFrame.getId()), placement);
        }
        // Runs after both branches, so the placeholder never stays visible after a failure.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(8);
        com.google.android.gms.common.api.i_2.q(2, Optional.ofNullable(loadCallback));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        BannerAdsManagerImpl.logEvent(context, adUnitId, placement, "ad_show");
        LinkedList linkedList = EventTracker.screens;
        // Collapsible banners report the remote ads_check_collapse_banner_ratio (0.3 when unset),
        // passed through AdHelper.clampRatio with 0.0. Other banners report
        // AdHelper.defaultRatio(). The frame id ties the report to the banner slot.
        EventTracker.onAdShownInScreen(new BannerInfo(collapsible ? AdHelper.clampRatio(RemoteConfig.getInstance().getFloat("ads_check_collapse_banner_ratio", 0.3f), 0.0f) : AdHelper.defaultRatio(), adFrame.getId()), placement);
        com.google.android.gms.common.api.i_2.q(3, Optional.ofNullable(loadCallback));
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        BannerAdsManagerImpl.logEvent(context, adUnitId, placement, "ad_load_success");
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(8);
        // The container becomes visible only here; loadBanner has already made the outer frame
        // visible.
        adContainer.setVisibility(0);
    }
}
