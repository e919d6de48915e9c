/*
 * Holds one shared InterAdConfig, created when this holder class is first initialized.
 */
package ads.holder;

import adservice.InterAdConfig;

public abstract class InterAdConfigHolder {
    public static final InterAdConfig instance = new InterAdConfig();
}
