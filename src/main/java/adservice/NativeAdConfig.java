package adservice;

/** The shared native ad settings object that ads.holder.NativeAdConfigHolder holds. */
public final class NativeAdConfig {
}
