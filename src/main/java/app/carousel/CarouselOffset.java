/*
 * Concrete subclass that adds nothing to the inherited x and y offsets.
 */
package app.carousel;

public final class CarouselOffset extends CarouselOffsetBase {
}
