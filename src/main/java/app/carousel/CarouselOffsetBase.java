/*
 * Abstract base holding a mutable pair of x and y float offsets.
 */
package app.carousel;

public abstract class CarouselOffsetBase {
    public float offsetX;
    public float offsetY;
}
