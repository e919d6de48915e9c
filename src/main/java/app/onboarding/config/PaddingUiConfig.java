/*
 * Four-sided padding value with equality, hashing and text output over its four ints, in left,
 * top, right, bottom order.
 */
package app.onboarding.config;

import util.TextJoiner;

public final class PaddingUiConfig {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddingUiConfig(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingUiConfig)) {
            return false;
        }
        PaddingUiConfig other = (PaddingUiConfig) obj;
        // A plain int comparison per side, so (1, 2, 3, 4) differs from (4, 3, 2, 1).
        return this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom;
    }

    @Override
    public final int hashCode() {
        // The hash is built inside out: left's hash times 31 seeds the TextJoiner calls for top
        // and then right, and bottom's hash is added last.
        return Integer.hashCode(this.bottom) + TextJoiner.hashInt(this.right, TextJoiner.hashInt(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaddingUiConfig(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(')');
        return sb.toString();
    }
}
