package app.carousel;

/** Stand-in for Material's package-private KeylineState.Keyline: one keyline the debug decoration draws. */
public final class CarouselItem {
}
