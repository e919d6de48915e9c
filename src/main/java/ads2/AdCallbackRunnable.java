/*
 * Runs one of three ad callback bodies, picked by the kind that each constructor fixes: kind 0
 * handles an interstitial dismissal for a BaseInterstitialManager, kind 1 a resume-ad dismissal,
 * and kind 2 a resume ad being shown. The Object fields are cast in run() according to kind, so
 * the constructor used decides which casts are valid. Every branch finishes by passing the dialog
 * in the shared ValueHolder to t_2.B and then setting the holder to null. InterShowDelayRunnable
 * builds the kind 0 form and passes it, with the other show callbacks, to the ad's content
 * callback.
 */
package ads2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.t_2;

import ads.screen.ResultCallback;
import ads3.ResumeAdsManager;
import adconfig.AdManager;
import adconfig.RemoteConfig;
import holder.ValueHolder;
import app.ads.screen.EventTracker;
import app.ads.screen.AppResumeAdType;

import java.util.LinkedList;

public final class AdCallbackRunnable implements Runnable {
    /**
     * Set to 0, 1 or 2 by the constructor; run() treats any value other than 0 and 1 the same as
     * 2.
     */
    public final int kind;
    public final Object target;
    public final ValueHolder dialogHolder;
    /**
     * Read differently per kind: kind 0 uses it to decide whether to call disableInterShowOneTime,
     * kind 1 to decide whether to reload, and kind 2 passes its negation to trackEvent.
     */
    public final boolean flag;
    /**
     * Holds a ResultCallback for kind 0, a Context for kind 1 and a mediation adapter name String
     * for kind 2.
     */
    public final Object extra;

    public AdCallbackRunnable(BaseInterstitialManager target, ValueHolder dialogHolder, boolean flag, ResultCallback extra) {
        this.kind = 0;
        this.target = target;
        this.dialogHolder = dialogHolder;
        this.flag = flag;
        this.extra = extra;
    }

    /**
     * The two ResumeAdsManager constructors take the same arity and are told apart only by
     * parameter order and types (String before boolean here, boolean before Context below).
     */
    public AdCallbackRunnable(ResumeAdsManager target, ValueHolder dialogHolder, String extra, boolean flag) {
        this.kind = 2;
        this.target = target;
        this.dialogHolder = dialogHolder;
        this.extra = extra;
        this.flag = flag;
    }

    public AdCallbackRunnable(ResumeAdsManager target, boolean flag, Context extra, ValueHolder dialogHolder) {
        this.kind = 1;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        ValueHolder dialogHolder = this.dialogHolder;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0: {
                BaseInterstitialManager manager = (BaseInterstitialManager) target;
                ResultCallback callback = (ResultCallback) extra;
                
                // Both fields are reset before the callback runs, so a showAd made from inside
                // onResult passes the showing check rather than being rejected.
                manager.showing = false;
                manager.ad = null;
                
                String show = "onAdDismissedFullScreenContent:  " + (dialogHolder.value != null);
                Log.d("BaseInterManager", show);
                
                if (flag) {
                   AdManager.getInstance().getInterstitialManager().disableInterShowOneTime();
                }
                
                // Dismissal reports true to the caller, and this happens before the dialog is
                // released.
                callback.onResult(true);
                Dialog dialog = (Dialog) dialogHolder.value;
                t_2.B(dialog);
                dialogHolder.value = null;
                break;
            }
            case 1: {
                ResumeAdsManager manager = (ResumeAdsManager) target;
                Context context = (Context) extra;
                
                manager.ad = null;
                manager.showing = false;
                Log.d("ResumeAdsManagerImpl", "onAdDismissedFullScreenContent.");
                
                RemoteConfig config = RemoteConfig.getInstance();
                // The reload runs only when the remote flag "disable_ads_resume" is false and flag
                // is true; e.g. flag true with the remote flag true gives no reload.
                if (!config.getBoolean("disable_ads_resume")) {
                     if (flag) {
                        manager.trackEvent("start_reload", false);
                        manager.loadAd(context, manager.getPlacementList(), 0, null);
                     }
                }
                
                // This runs on every resume dismissal, whether or not a reload was started.
                AdManager.getInstance().getInterstitialManager().disableInterShowOneTime();
                
                Dialog dialog = (Dialog) dialogHolder.value;
                t_2.B(dialog);
                dialogHolder.value = null;
                break;
            }
            default: {
                ResumeAdsManager manager = (ResumeAdsManager) target;
                String mediationAdapter = (String) extra;
                
                LinkedList list = EventTracker.screens;
                AppResumeAdType event = AppResumeAdType.INSTANCE;
                EventTracker.onFullScreenAdShown(event);
                
                Log.d("ResumeAdsManagerImpl", "onAdShowedFullScreenContent.");
                
                RemoteConfig config = RemoteConfig.getInstance();
                // When "dismiss_resume_ads_dialog_after_show" is true, the dialog is not passed to
                // t_2.B here, but the holder is cleared either way, so any later branch sharing
                // this holder gets null.
                if (!config.getBoolean("dismiss_resume_ads_dialog_after_show")) {
                    Dialog dialog = (Dialog) dialogHolder.value;
                    t_2.B(dialog);
                }
                dialogHolder.value = null;
                
                manager.logLoadEvent("ad_show", mediationAdapter);
                // The flag is inverted, so flag true reports false to trackEvent.
                manager.trackEvent("impressed", !flag);
                break;
            }
        }
    }
}
