/*
 * Runs one of two interstitial event handlers, picked by kind. Kind 0 logs ad_show with the ad
 * unit id, drops the manager's ad and stamps lastShowTime; any other kind logs ad_click and
 * forwards the click to the resume ads manager. InterShowDelayRunnable creates one of each, with
 * kinds 0 and 1.
 */
package ads2;

import java.util.LinkedList;

import adconfig.AdManager;
import app.ads.screen.EventTracker;
import app.ads.screen.InterstitialAdType;

public final class AdEventRunnable implements Runnable {
    public final int kind;
    public final BaseInterstitialManager manager;
    public final String placement;

    public AdEventRunnable(BaseInterstitialManager manager, String placement, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.placement = placement;
    }

    @Override
    public void run() {
        int kind = this.kind;
        String placement = this.placement;
        BaseInterstitialManager manager = this.manager;
        switch (kind) {
            case 0: {
                String eventName = "ad_show";
                String adPlacement = placement;
                manager.logEvent3(eventName, adPlacement, 0.0d, "");
                manager.ad = null;
                // Stamped when the ad appears, not when it is dismissed, so the 15000 ms default
                // in isShowIntervalPassed counts from the moment of showing.
                manager.lastShowTime = System.currentTimeMillis();
                LinkedList list = EventTracker.screens;
                InterstitialAdType event = InterstitialAdType.INSTANCE;
                EventTracker.onFullScreenAdShown(event);
                break;
            }
            default: {
                String eventName = "ad_click";
                String adPlacement = placement;
                manager.logEvent3(eventName, adPlacement, 0.0d, "");
                AdManager.getInstance().getResumeAdsManager().onAdClicked();
                break;
            }
        }
    }
}
