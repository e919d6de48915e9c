package state;

/** Stand-in for Material's package-private CarouselOrientationHelper base: the orientation it serves. */
public abstract class KeylineStateBase {
    public final int orientation;

    public KeylineStateBase(int orientation) {
        this.orientation = orientation;
    }
}
