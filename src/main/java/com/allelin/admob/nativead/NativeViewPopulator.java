/*
 * Consumer that fills one view of a native ad layout, chosen by kind. Kind 0 puts the ad's icon
 * into an ImageView, and any other kind puts the price into a TextView. When the value is missing,
 * the view is hidden. It becomes GONE or INVISIBLE depending on the config's ad type, so some
 * layouts keep the empty slot.
 */
package com.allelin.admob.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.function.Consumer;

public final class NativeViewPopulator implements Consumer {

    public final int kind;

    public final NativeAd nativeAd;
    public final adconfig.AdConfig config;

    public NativeViewPopulator(NativeAd nativeAd, adconfig.AdConfig config, int i) {
        this.kind = i;
        this.nativeAd = nativeAd;
        this.config = config;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // 4 is View.INVISIBLE, the default for a hidden view. Branches change it to 8 (GONE) where
        // the space should collapse.
        int i = 4;
        int kind = this.kind;
        adconfig.AdConfig config = this.config;
        NativeAd nativeAd = this.nativeAd;
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) obj;
                NativeAd.Image icon = nativeAd.getIcon();
                if (icon != null) {
                    // A ready drawable is used directly. Otherwise the icon's URI is loaded with
                    // Glide.
                    if (icon.getDrawable() != null) {
                        imageView.setImageDrawable(nativeAd.getIcon().getDrawable());
                        imageView.setVisibility(0);
                        return;
                    }
                    if (icon.getUri() != null) {
                        try {
                            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
                            Uri uri = icon.getUri();
                            requestManager.as(Drawable.class).load(uri).into(imageView);
                            imageView.setVisibility(0);
                            return;
                        } catch (Exception e) {
                            Log.w("NativeHelper", "populateUnifiedNativeAdView: ", e);
                            if (!NativeAdUtils.isFullClick(config)) {
                                i = 8;
                            }
                            imageView.setVisibility(i);
                            return;
                        }
                    }
                    if (!NativeAdUtils.isFullClick(config)) {
                        i = 8;
                    }
                    imageView.setVisibility(i);
                    return;
                }
                // With no icon at all the view is GONE, or INVISIBLE for full-click configs so
                // they keep the slot.
                if (!NativeAdUtils.isFullClick(config)) {
                    i = 8;
                }
                imageView.setVisibility(i);
                return;
            default:
                TextView textView = (TextView) obj;
                if (nativeAd.getPrice() == null) {
                    // For ad type ordinals 6 and 7 a missing price collapses with GONE. Every
                    // other type keeps the slot with INVISIBLE.
                    int ordinal = config.adType.ordinal();
                    if (ordinal == 6 || ordinal == 7) {
                        i = 8;
                    }
                    textView.setVisibility(i);
                    return;
                }
                textView.setVisibility(0);
                textView.setText(nativeAd.getPrice());
                return;
        }
    }
}
