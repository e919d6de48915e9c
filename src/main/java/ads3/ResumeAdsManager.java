package ads3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allelin.admob.banner.AdRevenueListener;
import com.google.android.gms.common.internal.t_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import adconfig.RemoteConfig;
import ads.AdCallbackTasks;
import ads.FullscreenDialog;
import ads2.AdCallbackRunnable;
import app.tasks.TaskRunnable;
import holder.ValueHolder;
import metadata.MetadataList;

/**
 * The app-open ad shown behind a loading dialog when the app comes back to the foreground, except
 * on the excluded screens and after the app opened another app or an ad was clicked.
 */
public final class ResumeAdsManager {
    /** How long a return to the app waits behind the dialog for an ad that is not loaded yet. */
    private static final long LOAD_TIMEOUT_MS = 5000L;

    public FullScreenAd ad;
    public boolean showing;
    public boolean loading;
    public Context context;
    public MetadataList loader;
    /** Class names of the activities on which no resume ad is shown. */
    public final Set<String> excludedClasses = new HashSet<>();
    /** The last started activity, the one the app returns to. */
    public Activity currentActivity;
    /** Set when the next return to the app shows no resume ad. */
    public boolean skipNext;

    public void init(Context context, String adUnitId, String configKey) {
        this.context = context;
        this.loader = new MetadataList(context, configKey, Collections.singletonList(adUnitId));
    }

    public List<String> getPlacementList() {
        return loader != null ? loader.getAdUnitIds() : Collections.emptyList();
    }

    /** Loads from placements[index] on unless a load runs; callback (may be null) gets the ad or null. */
    public void loadAd(Context context, List placements, int index, AdLoadCallback callback) {
        if (loader == null || loading) {
            return;
        }
        loading = true;
        logLoadEvent("ad_start_load", "");
        loader.loadAt(placements, index, loaded -> {
            loading = false;
            ad = loaded;
            if (callback != null) {
                callback.onAdLoaded(loaded);
            }
        });
    }

    /** Process ON_START: shows the held ad, or loads one and waits for it at most LOAD_TIMEOUT_MS. */
    public void onMoveToForeground() {
        Activity activity = currentActivity;
        boolean skip = skipNext;
        skipNext = false;
        if (activity == null || skip || showing || loader == null
                || excludedClasses.contains(activity.getClass().getName())
                || RemoteConfig.getInstance().getBoolean("disable_ads_resume")) {
            Log.d("ResumeAdsManagerImpl", "onMoveToForeground: skip " + skip);
            return;
        }
        Dialog dialog = new FullscreenDialog(activity);
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e("ResumeAdsManagerImpl", "onMoveToForeground: ", e);
            dialog = null;
        }
        if (ad != null) {
            showAd(activity, true, dialog);
            return;
        }
        AtomicBoolean done = new AtomicBoolean(false);
        ValueHolder activityHolder = new ValueHolder(activity);
        ValueHolder dialogHolder = new ValueHolder(dialog);
        trackEvent("start_load", true);
        loadAd(context, getPlacementList(), 0, loaded -> {
            if (!done.getAndSet(true)) {
                showAd((Activity) activityHolder.value, false, (Dialog) dialogHolder.value);
                activityHolder.value = null;
                dialogHolder.value = null;
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, done, activityHolder, dialogHolder, 6), LOAD_TIMEOUT_MS);
    }

    /** Shows the held ad over activity; without one the dialog is just dismissed. */
    public void showAd(Activity activity, boolean preloaded, Dialog dialog) {
        ValueHolder dialogHolder = new ValueHolder(dialog);
        FullScreenAd shown = ad;
        if (activity == null || shown == null || !shown.isLoaded() || showing) {
            t_2.B(dialog);
            dialogHolder.value = null;
            return;
        }
        showing = true;
        String adapterName = "Unknow";
        try {
            adapterName = shown.getResponseInfo().getMediationAdapterClassName();
        } catch (Exception ignored) {
        }
        shown.setRevenueListener(new AdRevenueListener(2, context, shown.getAdUnitId(), adapterName, "app_open"));
        shown.setContentCallback(new AdCallbackTasks(
                new AdCallbackRunnable(this, preloaded, context, dialogHolder),
                error -> {
                    Log.d("ResumeAdsManagerImpl", "onAdFailedToShowFullScreenContent: " + error);
                    ad = null;
                    showing = false;
                    logLoadEvent("ad_show_failed", "");
                    t_2.B((Dialog) dialogHolder.value);
                    dialogHolder.value = null;
                },
                new AdCallbackRunnable(this, dialogHolder, adapterName, preloaded),
                this::onAdClicked));
        shown.show(activity);
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    /** Nothing to do: the resume ad keys on the last started activity. */
    public void onPaused() {
    }

    /** Nothing to do: the resume ad keys on the last started activity. */
    public void onStopped() {
    }

    /** The app opens another app: the return to it shows no resume ad. */
    public void skipNextResume() {
        skipNext = true;
    }

    /** An ad was clicked, which leaves the app: the return to it shows no resume ad. */
    public void onAdClicked() {
        skipNextResume();
    }

    /** Logs a step of a resume ad show; waited says the ad was loaded while the user waited. */
    public void trackEvent(String action, boolean waited) {
        Log.d("ResumeAdsManagerImpl", "trackEvent: " + action + " " + waited);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action_name", action);
            bundle.putBoolean("waited", waited);
            FirebaseAnalytics.getInstance(context).logEvent("track_resume_ads", bundle);
        } catch (Exception e) {
            Log.w("ResumeAdsManagerImpl", "trackEvent: ", e);
        }
    }

    /** Logs an ad event of the resume ad with the mediation adapter's name. */
    public void logLoadEvent(String event, String adapterName) {
        if (loader != null) {
            loader.trackEvent(event, adapterName);
        }
    }
}
