package app.nativeads;

/** Load state handed to a NativeFullScreenAd at start; it carries nothing the ad reads. */
public final class AdLoaderState {
}
