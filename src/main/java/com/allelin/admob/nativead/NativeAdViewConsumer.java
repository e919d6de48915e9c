/*
 * Fills media, icon layout and image views of a native ad, and reads its three Object fields
 * differently for each kind. Kind 0 takes a MediaView and, when the ad has media content, hands it
 * to a kind 2 instance that sets the content and widens side margins. Kind 1 is built only by the
 * three-argument constructor and adds the card view to the clickable views when a large ad's icon
 * is GONE. Any other kind loads an image URL with Glide, falling back to a resource id.
 */
package com.allelin.admob.nativead;

import com.google.android.gms.ads.MediaContent;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;

import adconfig.AdConfig;
import adconfig.AdType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public final class NativeAdViewConsumer implements Consumer {

    public final int kind;
    /**
     * Kind 0: ad, style, holder. Kind 1: AdType, clickable view list, holder. Kind 2: MediaView,
     * style, holder. Other kinds: NativeHelper, URL string, Integer resource id.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public NativeAdViewConsumer(
            Object primary,
            Object secondary,
            Object tertiary,
            int kind
    ) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void accept(Object v) {
        switch (this.kind) {
            case 0:
                final NativeAd nativeAd = (NativeAd) this.primary;
                final AdConfig style = (AdConfig) this.secondary;
                final NativeAdViewHolder holder = (NativeAdViewHolder) this.tertiary;
                final NativeAdViewConsumer action = new NativeAdViewConsumer((MediaView) v, style, holder, 2);
                // The chain stops here when the ad has no media content, so the media view is left
                // empty and its margins are unchanged.
                Optional.ofNullable(nativeAd.getMediaContent()).ifPresent(action);
                break;
            case 1:
                final ImageView icon = (ImageView) v;
                final AdType type = (AdType) this.primary;
                final NativeAdViewHolder holderi = (NativeAdViewHolder) this.tertiary;
                final List<View> clickableViews = (List<View>) this.secondary;
                // Acts only when the icon is GONE, not INVISIBLE, and the type is LARGE_NEW. A
                // missing card view is skipped by the Optional.
                if (icon.getVisibility() == View.GONE && type == AdType.LARGE_NEW) {
                    holderi.getCardView().ifPresent(new ViewCollector(0, clickableViews));
                }
                break;
            case 2:
                final MediaView not_nativeAd = (MediaView) this.primary;
                final AdConfig stylei = (AdConfig) this.secondary;
                final NativeAdViewHolder hol = (NativeAdViewHolder) this.tertiary;

                not_nativeAd.setMediaContent((MediaContent) v);
                // Needs both the flag and a positive mediaMargin; with a margin of 0 nothing
                // changes.
                if (stylei.mediaMarginEnabled) {
                    int marginValue2 = stylei.mediaMargin;
                    if (marginValue2 > 0) { // Check if margin value is defined
                        ViewGroup.LayoutParams clearcLayoutParams2 = not_nativeAd.getLayoutParams();
                        if (clearcLayoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParamsc2 = (ViewGroup.MarginLayoutParams) clearcLayoutParams2;
                            // Only widen the side margins, never shrink them
                            if (marginValue2 > marginLayoutParamsc2.leftMargin || marginValue2 > marginLayoutParamsc2.rightMargin) {
                                // Both sides take the margin together, so left 20, right 4 and
                                // margin 12 become 12 and 12. The existing params object is
                                // changed in place.
                                marginLayoutParamsc2.leftMargin = marginValue2;
                                marginLayoutParamsc2.rightMargin = marginValue2;
                            }
                        }
                        // The image view gets the same margin rule through StyleApplier kind 6,
                        // even when the media view's params are not margin params.
                        hol.getImageView().ifPresent(new StyleApplier(stylei, 6));

                    }
                }
                break;

            default:
                final NativeHelper adAppImage = (NativeHelper) this.primary;
                final String urlAdimage = (String) this.secondary;
                final Integer resId = (Integer) this.tertiary;
                final ImageView myTarget = (ImageView) v;
                try {
                    // Glide is used only when both the URL and the helper's context are present.
                    if (urlAdimage != null && adAppImage.context != null) {
                        final Context context = adAppImage.context;
                        com.bumptech.glide.RequestBuilder builderLance = com.bumptech.glide.Glide.with(context).load(urlAdimage);
                        if (resId != null) {
                            // The resource id doubles as the placeholder shown while Glide loads
                            // the URL.
                            builderLance = (com.bumptech.glide.RequestBuilder) builderLance.placeholder(resId.intValue());
                        }
                        builderLance.into(myTarget);
                    } else if (resId != null) {
                        myTarget.setImageResource(resId);
                    }
                } catch (Exception e) {
                    // Any failure is only logged, so an image error never stops the caller's
                    // binding.
                    Log.d("NativeHelper", "populateProAdView: ", e);
                }
                break;
        }

    }

    /**
     * Always builds kind 1, and the order of the arguments differs from the main constructor.
     */
    public NativeAdViewConsumer(AdType primary, NativeAdViewHolder tertiary, ArrayList secondary) {
        this.kind = 1;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }
}
