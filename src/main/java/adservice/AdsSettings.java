package adservice;

/** The ad services' shared settings; level is read to initialise them (ads.holder.AdTaskHolder). */
public final class AdsSettings {
    public static int level;

    private AdsSettings() {
    }
}
