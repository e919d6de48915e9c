/*
 * Holds one shared RewardAdConfig, created when this holder class is first initialized.
 */
package ads.holder;

import adservice.RewardAdConfig;

public abstract class RewardAdConfigHolder {
    public static final RewardAdConfig instance = new RewardAdConfig();
}
