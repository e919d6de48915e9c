package adoptions;

/**
 * How a screen shows an ad in a container (AdsHost.showAds): the placement name that a banner's
 * events and listener carry, and an ad unit id that replaces the manager's own ("" keeps it).
 */
public final class AdOptions {
    public final String placement;
    public final String adUnitId;

    public AdOptions(String placement, String adUnitId) {
        this.placement = placement;
        this.adUnitId = adUnitId;
    }
}
