/*
 * Decides on each call whether an interstitial is loaded, skipped or replaced by a full-screen
 * native ad, using RemoteConfig flags and the InterShowManager that AdManager shares.
 * setScreenName records the screen and asks the show manager to preload whenever a native path
 * applies. requestInter and tryLoadInter load through adRequest unless config, the load interval
 * or an ad already held stops them. showInter uses up a countdown set by disableInterShowOneTime
 * before falling through to forceShowInter. init runs updateConfig after the base init, so the
 * screen lists come from comma-separated remote strings.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.screen.AdCallback;

public final class InterstitialLoadManager extends BaseInterstitialManager implements adapi.AdSettings {
    /**
     * Set to true by the no-argument constructor and to false by the int constructor.
     */
    public final boolean preloadEnabled;

    /**
     * Trạng thái interstitial bị disable tạm thời:
     * - < 0  → không disable (bật bởi auto_ads_force_enable)
     * - = 0  → không disable
     * - > 0  → còn N lần phải disable
     */
    public int remainingInterDisables = 0;

    /**
     * Screens after whose interstitial a full-screen native is shown. The list starts empty, and
     * updateConfig replaces it only when the remote string is non-empty.
     */
    public List afterInterScreens = new ArrayList();
    /**
     * When true, forceShowInter counts shows toward disabling even if the remote flag
     * enable_counter_disable_inter_from_inter_load is off.
     */
    public final boolean counterEnabled;

    /**
     * Gates native replacement and the disable_inter_in_app check. The int constructor sets it to
     * false, so neither of those paths applies to that instance.
     */
    public final boolean interEnabled;
    /**
     * Screens whose interstitial is replaced by a full-screen native. updateConfig fills it the
     * same way as afterInterScreens.
     */
    public List replaceInterScreens = new ArrayList();

    /**
     * Preload and interstitial handling are on, and the disable counter is left to the remote
     * flag.
     */
    public InterstitialLoadManager() {
        this.preloadEnabled = true;
        this.counterEnabled = false;
        this.interEnabled = true;
    }

    /**
     * The mode argument is ignored. Preload and interstitial gating are off, and counting is
     * always on.
     */
    public InterstitialLoadManager(int mode) {
        this.preloadEnabled = false;
        this.counterEnabled = true;
        this.interEnabled = false;
    }



    @Override
    public final void init(Context context, String str, String str2) {
        super.init(context, str, str2);
        // Runs after super.init so that the screen lists reflect the remote values as soon as the
        // manager is set up.
        updateConfig();
    }

    public final void logNativeFullReplace(String str) {
        // Logs the event only when the remote tracking flag is on. Any failure while logging is
        // only written as a warning.
        if (!adconfig.RemoteConfig.getInstance().isEnabled("track_native_full_replace_inter")) return;
        try {
            Bundle bundle = new Bundle();
            bundle.putString("action_name", str);
            FirebaseAnalytics.getInstance(context).logEvent("track_native_full_replace_inter", bundle);
        } catch (Exception e) {
            Log.w("InterLoadManagerImpl", "logReplaceNativeFull: ", e);
        }
    }

    public final boolean shouldReplaceWithNativeFull() {
        // Requires interEnabled and a non-empty screen name. Then either the global replace flag
        // or membership in replaceInterScreens makes it true.
        return interEnabled && !TextUtils.isEmpty(this.screenName) && ((interEnabled && adconfig.RemoteConfig.getInstance().isEnabled("inter_replace_all_by_native_full")) || this.replaceInterScreens.contains(this.screenName));
    }

    public final boolean shouldShowNativeFullAfter() {
        Log.d("InterLoadManagerImpl", "showNativeFullAfter: " + this.screenName + " " + this.afterInterScreens);
        // Example: with afterInterScreens [home, settings] and screenName "home", this returns
        // true. With an empty screen name it always returns false.
        return !TextUtils.isEmpty(this.screenName) && this.afterInterScreens.contains(this.screenName);
    }


    @Override
    public final void disableInterShowOneTime() {
        boolean autoAdsDefaultEnable = adconfig.RemoteConfig.getInstance().isEnabled("auto_ads_force_enable");
        com.bumptech.glide.c_2.j("InterLoadManagerImpl", "disableInterShowOneTime: " + autoAdsDefaultEnable);
        // With auto_ads_force_enable on, the countdown becomes -1, and only values above zero
        // block anything. Otherwise it takes counter_disable_inter_show, default 2, so the next
        // two showInter calls skip the ad.
        this.remainingInterDisables = autoAdsDefaultEnable ? -1 : (int) adconfig.RemoteConfig.getInstance().getLong(2L, "counter_disable_inter_show");
    }

    @Override
    public final void setScreenName(String str) {
        this.screenName = str;
        // The show manager receives the same screen name, so its loads are tagged with the current
        // screen.
        adconfig.AdManager.getInstance().getInterShowManager().setScreenName(str);
        // Preloads through the show manager whenever either native path may need an interstitial
        // on this screen.
        if (shouldShowNativeFullAfter() || shouldReplaceWithNativeFull()) {
            adconfig.AdManager.getInstance().getInterShowManager().loadInterForShow(new NoOpAdCallback(0));
        }
        // The full-screen native that ForceShowCallback shows after this screen's interstitial.
        if (shouldShowNativeFullAfter()) {
            adconfig.AdManager.getInstance().getNativeFullManager().load(new NoOpAdCallback(0));
        }
    }

    @Override
    public final void requestInter(AdCallback onAdCallback) {
        // While the countdown is positive, the callback runs at once and nothing loads. Only
        // showInter decrements the countdown.
        if (remainingInterDisables > 0) {
            if (onAdCallback != null)
                onAdCallback.run();
            return;
        }
        tryLoadInter(onAdCallback);
    }


    @Override
    public final void forceShowInter(Activity activity, AdCallback onAdCallback) {
        com.bumptech.glide.c_2.j("InterLoadManagerImpl", "forceShowInter: ");
        // This decides whether the show listeners count this show toward disabling.
        boolean countDisable = counterEnabled || adconfig.RemoteConfig.getInstance().isEnabled("enable_counter_disable_inter_from_inter_load");
        if (shouldReplaceWithNativeFull()) {
            long lastShowTime = adconfig.AdManager.getInstance().getInterShowManager().lastShowTime;
            long delay = adconfig.RemoteConfig.getInstance().getLong(15000L, "time_interval_app_inter");
            // abs makes a clock that moved backwards still yield a positive gap. Example: a last
            // show 10,000 ms ago against the 15,000 ms default gives invalid_time.
            long abs = Math.abs(System.currentTimeMillis() - lastShowTime);
            if (isShowIntervalPassed() && !showing && abs >= delay) {
                logNativeFullReplace("start_show");
                // The show manager shows its interstitial through showAd; its dismissal tells the resume
                // controller (shouldClose true).
                adconfig.AdManager.getInstance().getInterShowManager().showAd(activity, new ShowResultListener(this, countDisable, onAdCallback), true);
                return;
            } else {
                logNativeFullReplace("invalid_time");
                // On this path onAdCallback is run without a null check, so callers must pass one.
                onAdCallback.run();
                return;
            }
        }
        // Without native replacement, the regular base showAd runs with ForceShowCallback.
        showAd(activity, new ForceShowCallback(this, activity, onAdCallback), countDisable);
    }

    @Override
    public final void tryLoadInter(AdCallback onAdCallback) {
        // kiểm tra config chung
        if (adconfig.RemoteConfig.getInstance().isEnabled("hide_ad_inter_config")) {
            // The callback runs at once, as if loading had finished, so callers continue without
            // an ad.
            if (onAdCallback != null) {
                onAdCallback.run();
            }
            return;
        }

        // kiểm tra config tắt inter trong app
        if (interEnabled && adconfig.RemoteConfig.getInstance().isEnabled("disable_inter_in_app")) {
            if (onAdCallback != null) {
                onAdCallback.run();
            }
            return;
        }

        // nếu đang ở chế độ replace inter bằng native full
        boolean replaceAllByNativeFull = interEnabled &&
                adconfig.RemoteConfig.getInstance().isEnabled("inter_replace_all_by_native_full");

        // Replace-all mode loads through the show manager instead of adRequest. loadInterForShow
        // calls its callback without a null check, hence the NoOpAdCallback fallback.
        if (replaceAllByNativeFull) {
            adconfig.AdManager.getInstance()
                    .getInterShowManager()
                    .loadInterForShow(
                            onAdCallback != null ? onAdCallback : new NoOpAdCallback()
                    );
        } else if (context == null
                || !isLoadIntervalPassed()
                || ad != null) {

            if (onAdCallback != null) {
                onAdCallback.run();
            }

        } else {
            Log.d("InterLoadManagerImpl", "loadInter: ");
            // Stamps lastLoadTime and sets loading before the loader is called, so this state is
            // set before AdLoadListener can report back.
            lastLoadTime = System.currentTimeMillis();
            loading = true;

            app.loaders.InterstitialLoader interstitialLoader = adRequest;
            // Tags the request with the current screen name.
            interstitialLoader.screenName =screenName;
            interstitialLoader.load(new AdLoadListener(this, onAdCallback, 0));
        }
    }


    @Override
    public final void updateConfig() {
        try {
            // A blank remote string keeps the previous list. Example: " home, settings " becomes
            // "home,settings" and then [home, settings], a fixed-size list.
            String replaceScreens = adconfig.RemoteConfig.getInstance().getString("native_full_replace_inter_screens").trim();
            if (!replaceScreens.isEmpty()) {
                this.replaceInterScreens = Arrays.asList(replaceScreens.replace(" ", "").split(","));
            }
            Log.d("InterLoadManagerImpl", "updateConfig: replace " + this.replaceInterScreens);
        } catch (Exception e) {
            Log.w("InterLoadManagerImpl", "updateConfig: ", e);
        }
        // The second list has its own try, so a failure reading the first key does not stop this
        // one.
        try {
            String afterScreens = adconfig.RemoteConfig.getInstance().getString("native_full_after_inter_screens").trim();
            if (!afterScreens.isEmpty()) {
                this.afterInterScreens = Arrays.asList(afterScreens.replace(" ", "").split(","));
            }
            Log.d("InterLoadManagerImpl", "updateConfig: " + this.afterInterScreens);
        } catch (Exception e) {
            Log.w("InterLoadManagerImpl", "updateConfig: ", e);
        }
    }

    @Override
    public final void showInter(Activity activity, AdCallback onAdCallback) {
        com.bumptech.glide.c_2.j("InterLoadManagerImpl", "showInter: disable one time " + this.remainingInterDisables);
        // Example with a countdown of 2: the first call skips and leaves 1. The second call skips,
        // reaches 0 and calls requestInter(null) so that the next ad is loaded.
        if (remainingInterDisables > 0) {
            onAdCallback.run();

            remainingInterDisables--;

            if (remainingInterDisables == 0) {
                requestInter(null);
            }
        } else {
            // A countdown of zero or below, including -1 from auto_ads_force_enable, always goes
            // on to show.
            forceShowInter(activity, onAdCallback);
        }
    }
}
