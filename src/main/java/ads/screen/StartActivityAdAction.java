/*
 * Defers showing an interstitial for an AdsHost. It hands AdHelper.showInterstitial a callback
 * that launches an intent through an ActivityResultLauncher, so the launch follows the ad flow and
 * the result returns to the launcher.
 */
package ads.screen;

import androidx.activity.result.ActivityResultLauncher;

import adconfig.AdManager;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import helpers.AdHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import adapi.AdSettings;

public final class StartActivityAdAction extends Lambda implements Function0 {
    public final AdsHost host;
    public final boolean withIntervalControl;
    public final ActivityResultLauncher launcher;
    public final Intent intent;

    public StartActivityAdAction(Intent intent, ActivityResultLauncher resultLauncher, AdsHost adsHost, boolean z) {
        super(0);
        this.host = adsHost;
        this.withIntervalControl = z;
        this.launcher = resultLauncher;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        AdSettings adSettings = AdManager.getInstance().getInterstitialManager();
        AdsHost adsHost = this.host;
        FragmentActivity fragmentActivity = adsHost.getFragmentActivity();
        String screen = adsHost.getScreen();
        String showInterConfigKey = adsHost.getShowInterConfigKey();
        Intent intent = this.intent;
        ActivityResultLauncher resultLauncher = this.launcher;
        // LaunchAdAction variant 0 calls resultLauncher.launch(intent), after throwing if either
        // one is null.
        LaunchAdAction launchAdAction = new LaunchAdAction(0, resultLauncher, intent);
        // A null interstitial manager or screen name throws before the helper is reached, so the
        // callback is never handed over and nothing is launched.
        Intrinsics.checkNotNull(adSettings);
        Intrinsics.checkNotNull(screen);
        AdHelper.showInterstitial(adSettings, fragmentActivity, screen, showInterConfigKey, this.withIntervalControl, launchAdAction);
        return Unit.INSTANCE;
    }
}
