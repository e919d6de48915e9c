package adconfig;

/**
 * Margin rule for one view of a native ad layout. sides and insetSides are bit flags: 1 top,
 * 2 bottom, 4 start, 8 end. With a margin unit the margin is factor times the unit, raised to
 * minMargin unless that is -1; insetSides marks the sides that also get the bottom inset (the
 * rule's own sides).
 */
public final class MarginConfig {
    public final int viewId;
    public final int sides;
    public final int minMargin;
    public final float factor;
    public final int insetSides;

    /** A rule for no view; it matches nothing. */
    public MarginConfig() {
        this(0, 0);
    }

    public MarginConfig(int viewId, int sides) {
        this(viewId, sides, -1);
    }

    public MarginConfig(int viewId, int sides, int minMargin) {
        this(viewId, sides, minMargin, 1.0f);
    }

    /** A factor of 0 with a minMargin gives a fixed margin of minMargin pixels. */
    public MarginConfig(int viewId, int sides, int minMargin, float factor) {
        this.viewId = viewId;
        this.sides = sides;
        this.minMargin = minMargin;
        this.factor = factor;
        this.insetSides = sides;
    }
}
