/*
 * Holds one shared BannerAdConfig, created when this holder class is first initialized.
 */
package ads.holder;

import adservice.BannerAdConfig;

public abstract class BannerAdConfigHolder {
    public static final BannerAdConfig instance = new BannerAdConfig();
}
