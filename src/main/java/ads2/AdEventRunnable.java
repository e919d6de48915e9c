package ads2;

import java.util.LinkedList;

import adcore.AdManager;
import tracker.EventTracker;
import tracker.InterAdShownEvent;

/**
 * kind 0 handles an impression. Any other value handles a click.
 */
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
                // The ad is cleared at impression, so a later showAd cannot reuse it.
                manager.ad = null;
                // Starts the cooldown that isShowIntervalPassed measures from.
                manager.lastShowTime = System.currentTimeMillis();
                LinkedList list = EventTracker.events;
                InterAdShownEvent event = InterAdShownEvent.INSTANCE;
                EventTracker.post(event);
                break;
            }
            default: {
                String eventName = "ad_click";
                String adPlacement = placement;
                manager.logEvent3(eventName, adPlacement, 0.0d, "");
                // Clicks are also forwarded to the shared click handler.
                AdManager.getInstance().getAdClickHandler().onAdClicked();
                break;
            }
        }
    }
}
