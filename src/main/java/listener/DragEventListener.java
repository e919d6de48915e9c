package listener;

/** The drag listener slot of a dots indicator (kind 3: SimpleDotsIndicator); it holds the indicator. */
public final class DragEventListener {
    public final Object owner;
    public final int kind;

    public DragEventListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
