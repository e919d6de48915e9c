/*
 * Mutable holder pairing two untyped objects with left and right float edges.
 */
package app.carousel;

public final class CarouselKeyline {
    public Object data;
    public Object extra;
    public float left;
    public float right;
}
