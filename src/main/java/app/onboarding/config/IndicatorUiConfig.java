/*
 * Page-indicator settings: icon size and margin come from the caller, the width factor is fixed at
 * 1.0 and the height factor is null. Two color resources are constants that appear only in
 * hashCode and toString, not as fields.
 */
package app.onboarding.config;

import kotlin.jvm.internal.Intrinsics;

import util.TextJoiner;

public final class IndicatorUiConfig {
    public final int iconSize;
    public final int iconMargin;
    public final float widthFactor;
    public final Float heightFactor;

    public IndicatorUiConfig(int i, int i2) {
        this.iconSize = i;
        this.iconMargin = i2;
        // The only constructor fixes these two values, so instances differ only by iconSize and
        // iconMargin.
        this.widthFactor = 1.0f;
        this.heightFactor = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndicatorUiConfig)) {
            return false;
        }
        IndicatorUiConfig other = (IndicatorUiConfig) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // agrees with Float.hashCode.
        return this.iconSize == other.iconSize && this.iconMargin == other.iconMargin && Float.compare(this.widthFactor, other.widthFactor) == 0 && Intrinsics.areEqual(this.heightFactor, other.heightFactor);
    }

    @Override
    public final int hashCode() {
        // Normal and focused color resources are fixed values
        int colorsHash = TextJoiner.hashInt(2131099773, Integer.hashCode(2131099774) * 31, 31);
        int sizeHash = TextJoiner.hashInt(this.iconSize, colorsHash, 31);
        int marginHash = TextJoiner.hashInt(this.iconMargin, sizeHash, 31);
        // heightFactor is added last without a further *31, and it contributes 0 when null, as it
        // always is from the constructor.
        return ((Float.hashCode(this.widthFactor) + marginHash) * 31) + (this.heightFactor == null ? 0 : this.heightFactor.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndicatorUiConfig(normalColorRes=2131099774, focusedColorRes=2131099773");
        sb.append(", iconSize=");
        sb.append(this.iconSize);
        sb.append(", iconMargin=");
        sb.append(this.iconMargin);
        sb.append(", widthFactor=");
        sb.append(this.widthFactor);
        sb.append(", heightFactor=");
        sb.append(this.heightFactor);
        sb.append(')');
        return sb.toString();
    }

}
