/*
 * Immutable background settings for a view: a color resource, stroke width and color, an optional
 * drawable and a ripple flag, with value equality over all five. A second constructor fills unset
 * arguments from defaults, and copy fills them from a source instance. Both are driven by bit
 * masks.
 */
package app.onboarding.config;

import kotlin.jvm.internal.Intrinsics;

import util.TextJoiner;

public final class BackgroundUiConfig {
    public final int backgroundColorRes;
    public final int strokeWidth;
    public final Integer strokeColorRes;
    public final Integer drawableRes;
    public final boolean hasRipple;

    public BackgroundUiConfig(int i, int i2, Integer num, Integer num2, boolean z) {
        this.backgroundColorRes = i;
        this.strokeWidth = i2;
        this.strokeColorRes = num;
        this.drawableRes = num2;
        this.hasRipple = z;
    }

    // Bits of i3 mark the arguments that take their defaults
    public BackgroundUiConfig(int i, int i2, Integer num, boolean z, int i3) {
        // Bit 2 zeroes the stroke width, bit 4 nulls the stroke color and bit 16 forces hasRipple
        // to true; drawableRes is always null here. Example: mask 6 with (c, 5, 9, false) gives
        // (c, 0, null, null, false).
        this(i, (i3 & 2) != 0 ? 0 : i2, (i3 & 4) != 0 ? null : num, null, (i3 & 16) != 0 ? true : z);
    }

    /**
     * Builds a new instance from source, keeping its color and ripple flag. When bit 2 of i2 is
     * set, source's stroke width is kept; otherwise the width becomes 0. Bits 4 and 8 replace num
     * and num2 with source's stroke color and drawable. Example: mask 14 returns a copy equal
     * field for field.
     */
    public static BackgroundUiConfig copy(BackgroundUiConfig source, Integer num, Integer num2, int i2) {
        int i = (i2 & 2) != 0 ? source.strokeWidth : 0;
        if ((i2 & 4) != 0) {
            num = source.strokeColorRes;
        }
        if ((i2 & 8) != 0) {
            num2 = source.drawableRes;
        }
        return new BackgroundUiConfig(source.backgroundColorRes, i, num, num2, source.hasRipple);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackgroundUiConfig)) {
            return false;
        }
        BackgroundUiConfig other = (BackgroundUiConfig) obj;
        return this.backgroundColorRes == other.backgroundColorRes && this.strokeWidth == other.strokeWidth && Intrinsics.areEqual(this.strokeColorRes, other.strokeColorRes) && Intrinsics.areEqual(this.drawableRes, other.drawableRes) && this.hasRipple == other.hasRipple;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed in the order equals uses, and null Integers contribute 0. hasRipple is
        // added last, without a further *31.
        int colorHash = Integer.hashCode(this.backgroundColorRes) * 31;
        int strokeHash = TextJoiner.hashInt(this.strokeWidth, colorHash, 31);
        Integer num = this.strokeColorRes;
        int i = 0;
        int hashCode = (strokeHash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.drawableRes;
        if (num2 != null) {
            i = num2.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        return Boolean.hashCode(this.hasRipple) + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackgroundUiConfig(backgroundColorRes=");
        sb.append(this.backgroundColorRes);
        sb.append(", strokeWidth=");
        sb.append(this.strokeWidth);
        sb.append(", strokeColorRes=");
        sb.append(this.strokeColorRes);
        sb.append(", drawableRes=");
        sb.append(this.drawableRes);
        sb.append(", hasRipple=");
        sb.append(this.hasRipple);
        sb.append(')');
        return sb.toString();
    }
}
