/*
 * Holds one shared NativeAdConfig, created when this holder class is first initialized.
 */
package ads.holder;

import adservice.NativeAdConfig;

public abstract class NativeAdConfigHolder {
    public static final NativeAdConfig instance = new NativeAdConfig();
}
