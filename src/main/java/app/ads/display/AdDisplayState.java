/*
 * Immutable snapshot of a builder's loaded flag, ad id and options; the casts throw if the builder
 * holds other types.
 */
package app.ads.display;

import adstate.AdDisplayStateBuilder;

public final class AdDisplayState {
    public final boolean loaded;
    public final String adId;
    public final DisplayOptions options;

    public AdDisplayState(AdDisplayStateBuilder builder) {
        this.loaded = builder.loaded;
        this.adId = (String) builder.adId;
        this.options = (DisplayOptions) builder.options;
    }
}
