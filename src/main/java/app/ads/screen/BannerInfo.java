/*
 * Value type for an ad of type name "banner" with a caller-chosen weight and an optional view id.
 * Equality and hashing use both fields, so two instances with the same ratio and view id are
 * interchangeable.
 */
package app.ads.screen;

import kotlin.jvm.internal.Intrinsics;

public final class BannerInfo implements AdType {

    public final float adsRatio;

    public final Integer viewId;

    public BannerInfo(float adsRatio, Integer viewId) {
        this.adsRatio = adsRatio;
        this.viewId = viewId;
    }

    @Override
    public final float getAdsRatio() {
        return this.adsRatio;
    }

    @Override
    public final String getTypeName() {
        return "banner";
    }

    @Override
    public final Integer getViewId() {
        return this.viewId;
    }

    @Override
    public final int hashCode() {
        // Example: ratio 0.5f and viewId 7 give Float.hashCode(0.5f) * 31 + 7; a null viewId adds
        // nothing.
        int hashCode = Float.hashCode(this.adsRatio) * 31;
        Integer num = this.viewId;
        if (num == null) {
            return hashCode;
        }
        return num.hashCode() + hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BannerInfo)) {
            return false;
        }
        BannerInfo bannerInfo = (BannerInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.adsRatio, bannerInfo.adsRatio) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewId, bannerInfo.viewId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Banner(adsRatio=" + this.adsRatio + ", viewId=" + this.viewId + ")";
    }
}
