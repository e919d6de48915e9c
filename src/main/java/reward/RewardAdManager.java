package reward;

import android.content.Context;

/**
 * The rewarded ad manager. AdsApplication builds it only for a non-empty reward ad id, which is
 * empty, and the ads stand-in serves no rewarded format, so it only keeps its ids.
 */
public final class RewardAdManager {
    public Context context;
    public String adUnitId;
    public String configKey;

    public void init(Context context, String adUnitId, String configKey) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.configKey = configKey;
    }
}
