/*
 * Picks, from a list of ImageModel, the image whose width-to-height ratio lies nearest to
 * aspectRatio, then has Glide load that image's link into imageView using the helper's context.
 */
package com.allelin.admob.banner;

import android.widget.ImageView;

import com.allelin.admob.nativead.NativeHelper;
import com.allelin.provider.model.ImageModel;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.function.Consumer;

/** Loads the house-ad image whose width/height ratio is closest to the slot's ratio. */
public final class RatioImageConsumer implements Consumer<Object> {
    public final NativeHelper helper;
    public final float aspectRatio;
    public final ImageView imageView;
    public final int kind;

    public RatioImageConsumer(NativeHelper helper, float aspectRatio, ImageView imageView, int kind) {
        this.helper = helper;
        this.aspectRatio = aspectRatio;
        this.imageView = imageView;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ImageModel best = null;
        float bestGap = Float.MAX_VALUE;
        // The value must be a List of ImageModel, or the casts throw ClassCastException; an empty
        // list leaves best null, so nothing is loaded.
        for (Object o : (List<?>) value) {
            ImageModel image = (ImageModel) o;
            // A zero height counts as the worst gap, so such an image wins only if no earlier
            // image exists. Example: with aspectRatio 1.5, a 300x200 image gives gap 0 and a
            // 400x400 image gives 0.5.
            float gap = image.getHeight() == 0 ? Float.MAX_VALUE : Math.abs((float) image.getWidth() / image.getHeight() - aspectRatio);
            // The strict less-than keeps the first of several equal gaps.
            if (best == null || gap < bestGap) {
                best = image;
                bestGap = gap;
            }
        }
        if (best != null) {
            Glide.with(helper.context).load(best.getLink()).into(imageView);
        }
    }
}
