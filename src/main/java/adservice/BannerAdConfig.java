package adservice;

/** The shared banner ad settings object that ads.holder.BannerAdConfigHolder holds. */
public final class BannerAdConfig {
}
