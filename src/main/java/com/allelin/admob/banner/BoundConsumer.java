package com.allelin.admob.banner;

import android.view.View;
import android.widget.ImageView;

import com.allelin.admob.nativead.NativeHelper;
import com.allelin.provider.model.NoAdsModel;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;
import java.util.function.Consumer;

/**
 * NativeHelper's bound steps: kind 2 attaches the ad to its view; 3 shows the overlay view;
 * 4 loads the first house-ad image into the image view; 5 loads the house ad's icon into the
 * accepted icon view.
 */
public final class BoundConsumer implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public BoundConsumer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2:
                ((NativeAdView) first).setNativeAd((NativeAd) second);
                return;
            case 3:
                ((View) value).setVisibility(View.VISIBLE);
                return;
            case 4: {
                List<?> images = (List<?>) value;
                if (!images.isEmpty()) {
                    Glide.with(((NativeHelper) first).context).load((String) images.get(0)).into((ImageView) second);
                }
                return;
            }
            default: {
                String icon = ((NoAdsModel) second).getIcon();
                if (icon != null) {
                    Glide.with(((NativeHelper) first).context).load(icon).into((ImageView) value);
                }
            }
        }
    }
}
