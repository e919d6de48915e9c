/*
 * Holds the shared state and show flow for interstitial managers. init builds a one-element list
 * of unit ids and an InterstitialLoader. showAd checks the show interval, the showing flag and the
 * process lifecycle, puts up a non-cancelable full-screen dialog, and posts InterShowDelayRunnable
 * 800 ms later to show the ad or report failure. The public fields ad, showing and lastShowTime
 * are also written by AdCallbackRunnable, AdEventRunnable and AdShowFailedObserver.
 */
package ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ads.FullscreenDialog;
import ads.screen.ResultCallback;
import ads3.FullScreenAd;
import adconfig.RemoteConfig;
import analytics.AdEventBuilder;
import analytics.Analytics;
import holder.ValueHolder;
import app.loaders.InterstitialLoader;

public abstract class BaseInterstitialManager {
    public FullScreenAd ad;
    public Context context;
    public String screenName = "";
    public boolean showing;
    /**
     * Epoch milliseconds set by AdEventRunnable when an ad appears; it starts at 0, so the first
     * show passes the interval check.
     */
    public long lastShowTime;
    public long lastLoadTime;
    public boolean loading;
    public List adUnitIds;
    public InterstitialLoader adRequest;

    /**
     * Returns false while a load is in flight. Otherwise it compares elapsed time with the remote
     * interval, e.g. a 3000 ms default with the last load 2000 ms ago gives false. Math.abs also
     * counts a clock moved backwards as elapsed time.
     */
    public final boolean isLoadIntervalPassed() {
        if (this.loading) {
            return false;
        }
        long interval = RemoteConfig.getInstance().getLong(3000L, "time_interval_app_inter_load");
        long diffMillis = Math.abs(System.currentTimeMillis() - lastLoadTime);
        return diffMillis >= interval;
    }

    public final boolean isShowIntervalPassed() {
        long interval = RemoteConfig.getInstance().getLong(15000L, "time_interval_app_inter");
        long diffMillis = Math.abs(System.currentTimeMillis() - lastShowTime);
        return diffMillis >= interval;
    }

    /**
     * Must run before logEvent3, which sends with this.context. A null unitId throws from
     * requireNonNull after context is already assigned, and the stored list cannot be modified.
     */
    public void init(Context context, String unitId, String tag) {
        this.context = context;
        Object[] arr = new Object[] { unitId };
        ArrayList<Object> list = new ArrayList<Object>(arr.length);
        Object item = arr[0];
        Objects.requireNonNull(item);
        list.add(item);
        this.adUnitIds = Collections.unmodifiableList(list);
        this.adRequest = new InterstitialLoader(this.context, tag, this.adUnitIds);
    }

    /**
     * Each event is tagged with the current screenName, which is "" until setScreenName is called,
     * and always uses the format "interstitial".
     */
    public final void logEvent3(String type, String placement, double value, String extra) {
        AdEventBuilder logger = Analytics.newEvent();
        logger.setScreen(this.screenName);
        logger.setEvent(type);
        logger.setFormat("interstitial");
        // The placement the callers pass is the ad unit id of the shown ad.
        logger.setAdUnitId(placement);
        logger.setValue(value);
        logger.setExtra(extra);
        logger.send(this.context);
    }

    public final void showAd(Activity activity, ResultCallback callback, boolean shouldClose) {
        boolean isIntervalPassed = isShowIntervalPassed();
        // The lifecycle state of ProcessLifecycleOwner must be at least STARTED.
        boolean isResumed = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        
        String log = "showAd: " + this.showing + " " + this.loading + " " + (this.ad != null) + " " + isResumed + " " + isIntervalPassed;
        Log.d("BaseInterManager", log);
        
        // Any of these conditions rejects the show at once, with no dialog shown and showing left
        // unchanged.
        if (!isIntervalPassed || this.showing || !isResumed) {
            callback.onResult(false);
            return;
        }

        // A show may start while a load is still running; the 800 ms delay gives it time, and
        // InterShowDelayRunnable checks isLoaded again.
        if (this.loading || this.ad != null) {
            Dialog dialog = null;
            try {
                dialog = new FullscreenDialog(activity);
                dialog.setCancelable(false);
                try {
                    // If showing or attaching the dialog throws, the caller gets false and showing
                    // is never set.
                    dialog.show();
                    ads.AdsDestroyObserver.attach(activity, dialog);
                } catch (Exception e) {
                    callback.onResult(false);
                    return;
                }
            } catch (Exception e) {
                // If building the dialog throws, the show continues with a null dialog, so the
                // holder carries null into the callbacks.
                Log.e("BaseInterManager", "showAd: ", e);
                dialog = null;
            }
            // Set before the delay, so a second showAd during the 800 ms is rejected by the
            // showing check.
            this.showing = true;
            
            ValueHolder dialogHolder = new ValueHolder(dialog);
            ValueHolder activityHolder = new ValueHolder(activity);
            
            InterShowDelayRunnable runnable = new InterShowDelayRunnable(this, dialogHolder, shouldClose, callback, activityHolder);
            int delayMs = 800;
            // new Handler() binds to the calling thread's Looper, so showAd must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(runnable, delayMs);
            return;
        }
        // Reached when nothing is loading and no ad is held.
        callback.onResult(false);
    }

    public final boolean isShowing() {
        return this.showing;
    }

    /** The screen the next events and shows are tagged with. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
