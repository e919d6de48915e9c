/*
 * Pairs a dismissible flag with the delay copied once from an AdDisplayConfig, which must be
 * non-null.
 */
package app.ads.display;

import adconfig.AdDisplayConfig;

public final class DisplayOptions {

    public final boolean dismissible;

    public final int delayMillis;

    public DisplayOptions(boolean dismissible, AdDisplayConfig config) {
        this.dismissible = dismissible;
        this.delayMillis = config.delayMillis;
    }
}
