package adstate;

/** The fields an AdDisplayState is built from: loaded flag, ad id and display options. */
public final class AdDisplayStateBuilder {
    public boolean loaded;
    public Object adId;
    public Object options;
}
