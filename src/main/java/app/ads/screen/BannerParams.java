/*
 * Value type for an ad reporting type name "native" with a caller-chosen weight and an optional
 * view id. Equality and hashing combine both fields the same way BannerInfo does, but the two
 * classes never equal each other.
 */
package app.ads.screen;

import kotlin.jvm.internal.Intrinsics;

public final class BannerParams implements AdType {

    public final float adsRatio;

    public final Integer viewId;

    public BannerParams(float adsRatio, Integer viewId) {
        this.adsRatio = adsRatio;
        this.viewId = viewId;
    }

    @Override
    public final float getAdsRatio() {
        return this.adsRatio;
    }

    @Override
    public final String getTypeName() {
        return "native";
    }

    @Override
    public final Integer getViewId() {
        return this.viewId;
    }

    @Override
    public final int hashCode() {
        // Example: ratio 0.25f and viewId 3 give Float.hashCode(0.25f) * 31 + 3; a null viewId
        // adds nothing.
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
        if (!(obj instanceof BannerParams)) {
            return false;
        }
        BannerParams bannerParams = (BannerParams) obj;
        // Float.compare keeps equality consistent with Float.hashCode, including for NaN and
        // signed zeros.
        if (Float.compare(this.adsRatio, bannerParams.adsRatio) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewId, bannerParams.viewId)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Native(adsRatio=" + this.adsRatio + ", viewId=" + this.viewId + ")";
    }
}
