package adservice;

/** The shared inter ad settings object that ads.holder.InterAdConfigHolder holds. */
public final class InterAdConfig {
}
