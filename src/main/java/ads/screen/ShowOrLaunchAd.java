/*
 * Shows an interstitial for an AdsHost through AdHelper.showInterstitial, using the host's
 * activity, screen name and config key along with the interval-control flag. It also decides what
 * runs after the ad: the caller's own AdCallback for variant 0, or for other variants a
 * LaunchAdAction that starts the payload Intent from the host's activity. Nothing happens until
 * the function is invoked.
 */
package ads.screen;

import adconfig.AdManager;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import helpers.AdHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import adapi.AdSettings;

/**
 * Variant 0 expects the payload to be an AdCallback to run after the ad. Any other value expects
 * an Intent to start from the host's activity, and a mismatch throws ClassCastException.
 */
public final class ShowOrLaunchAd extends Lambda implements Function0 {
    public final int variant;
    public final AdsHost host;
    public final boolean withIntervalControl;
    public final Object payload;

    /**
     * The payload comes before the flag in the parameter list, so swapping them at a call site
     * still compiles if the types allow it.
     */
    public ShowOrLaunchAd(int variant, AdsHost adsHost, Object obj, boolean z) {
        super(0);
        this.variant = variant;
        this.host = adsHost;
        this.withIntervalControl = z;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // invoke makes the same call for every variant; the split happens inside showInter.
        switch (this.variant) {
            case 0:
                showInter();
                return unit;
            default:
                showInter();
                return unit;
        }
    }

    public final void showInter() {
        int variant = this.variant;
        Object obj = this.payload;
        AdsHost adsHost = this.host;
        switch (variant) {
            case 0: {
                AdSettings adSettings = AdManager.getInstance().getInterstitialManager();
                FragmentActivity fragmentActivity = adsHost.getFragmentActivity();
                String screen = adsHost.getScreen();
                String showInterConfigKey = adsHost.getShowInterConfigKey();
                // A missing interstitial manager or a null screen name throws NullPointerException
                // before any ad is requested.
                Intrinsics.checkNotNull(adSettings);
                Intrinsics.checkNotNull(screen);
                // This cast runs after both null checks, so a wrong payload type fails only once
                // the settings and screen name are present.
                AdCallback adRunnable = (AdCallback) obj;
                AdHelper.showInterstitial(adSettings, fragmentActivity, screen, showInterConfigKey, this.withIntervalControl, adRunnable);
                return;
            }
            default: {
                AdSettings adSettings2 = AdManager.getInstance().getInterstitialManager();
                FragmentActivity fragmentActivity2 = adsHost.getFragmentActivity();
                String screen2 = adsHost.getScreen();
                String showInterConfigKey2 = adsHost.getShowInterConfigKey();
                Intent intent = (Intent) obj;
                // LaunchAdAction variant 1 starts the intent from the host's activity once the ad
                // completes, and drops it if the host has no activity by then.
                LaunchAdAction launchAdAction = new LaunchAdAction(1, adsHost, intent);
                Intrinsics.checkNotNull(adSettings2);
                Intrinsics.checkNotNull(screen2);
                AdHelper.showInterstitial(adSettings2, fragmentActivity2, screen2, showInterConfigKey2, this.withIntervalControl, launchAdAction);
                return;
            }
        }
    }
}
