/*
 * Runs the delayed second half of BaseInterstitialManager.showAd. If the manager then holds a
 * loaded ad, it attaches a revenue listener and the dismiss, show-failure, show and click
 * callbacks, all built around the same dialog holder and ResultCallback, and shows the ad on the
 * held activity. Otherwise it resets showing, reports false and releases the dialog. Because the
 * holders are shared, whichever callback finishes first clears the dialog reference.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.internal.t_2;
import com.allelin.admob.banner.AdRevenueListener;

import ads.AdCallbackTasks;
import ads.screen.ResultCallback;
import ads3.FullScreenAd;

import holder.ValueHolder;

public final class InterShowDelayRunnable implements Runnable {
    public final BaseInterstitialManager manager;
    public final ValueHolder dialogHolder;
    /**
     * This is showAd's shouldClose; AdCallbackRunnable kind 0 receives it as flag and calls
     * disableInterShowOneTime on dismissal when it is true.
     */
    public final boolean autoShow;
    public final ResultCallback callback;
    public final ValueHolder activityHolder;

    public InterShowDelayRunnable(BaseInterstitialManager manager, ValueHolder dialogHolder, boolean autoShow, ResultCallback callback, ValueHolder activityHolder) {
        this.manager = manager;
        this.dialogHolder = dialogHolder;
        this.autoShow = autoShow;
        this.callback = callback;
        this.activityHolder = activityHolder;
    }

    @Override
    public void run() {
        BaseInterstitialManager manager = this.manager;
        // Read when the runnable runs rather than when showAd was called, so an ad that finishes
        // loading during the delay still counts.
        FullScreenAd adManager = manager.ad;
        ValueHolder dialogHolder = this.dialogHolder;
        ResultCallback callback = this.callback;
        ValueHolder activityHolder = this.activityHolder;
        if (adManager != null && adManager.isLoaded()) {
            FullScreenAd adManager2 = manager.ad;
            // "Unknow" remains whenever reading the response info or adapter name throws, and is
            // then passed to AdRevenueListener.
            String adapterName = "Unknow";
            try {
                adapterName = adManager2.getResponseInfo().getMediationAdapterClassName();
            } catch (Exception ignored) {
            }
            // The ad unit id serves as the placement in every event logged for this show.
            String placementKey = manager.ad.getAdUnitId();
            manager.ad.getResponseInfo();
            manager.ad.setRevenueListener(new AdRevenueListener(1, manager, placementKey, adapterName, "interstitial"));
            // The callbacks are attached before show(), so no show or dismissal event can arrive
            // without a handler.
            manager.ad.setContentCallback(new AdCallbackTasks(
                    new AdCallbackRunnable(manager, dialogHolder, autoShow, callback),
                    new AdShowFailedObserver(manager, placementKey, callback, dialogHolder),
                    new AdEventRunnable(manager, placementKey, 0),
                    new AdEventRunnable(manager, placementKey, 1)
            ));
            Object activityInner = activityHolder.value;
            if (activityInner != null) {
                manager.ad.show((Activity) activityInner);
            } else {
                callback.onResult(false);
                t_2.B((Dialog) dialogHolder.value);
                dialogHolder.value = null;
            }
            // The activity reference is dropped after use, on both the show and the no-activity
            // paths.
            activityHolder.value = null;
        } else {
            // With no loaded ad, showing is reset so that the next showAd call is not rejected.
            manager.showing = false;
            callback.onResult(false);
            t_2.B((Dialog) dialogHolder.value);
            dialogHolder.value = null;
            activityHolder.value = null;
        }
    }
}
