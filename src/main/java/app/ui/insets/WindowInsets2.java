package app.ui.insets;

/** The system-bar insets of a screen, in pixels. */
public final class WindowInsets2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowInsets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
