package adservice;

/** The shared reward ad settings object that ads.holder.RewardAdConfigHolder holds. */
public final class RewardAdConfig {
}
