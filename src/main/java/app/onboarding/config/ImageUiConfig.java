/*
 * Image settings with a fixed image resource and a caller-chosen ImageView.ScaleType. Equality and
 * hashing cover imageRes and scaleType.
 */
package app.onboarding.config;

import android.widget.ImageView;

public final class ImageUiConfig {
    public final int imageRes;
    public final ImageView.ScaleType scaleType;
    /** imageRes under the name the start pages read. */
    public final int resId;

    public ImageUiConfig(ImageView.ScaleType scaleType2) {
        this.imageRes = 2131230862;
        this.scaleType = scaleType2;
        this.resId = this.imageRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageUiConfig)) {
            return false;
        }
        ImageUiConfig other = (ImageUiConfig) obj;
        // ScaleType is an enum, so == compares by identity. imageRes is the same constant in every
        // instance, so equality comes down to the scale type.
        return this.imageRes == other.imageRes && this.scaleType == other.scaleType;
    }

    @Override
    public final int hashCode() {
        // scaleType must be non-null here, because its hashCode is called directly.
        return this.scaleType.hashCode() + (Integer.hashCode(this.imageRes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageUiConfig(imageRes=");
        sb.append(this.imageRes);
        sb.append(", scaleType=");
        sb.append(this.scaleType);
        sb.append(')');
        return sb.toString();
    }
}
