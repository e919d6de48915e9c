/*
 * Shows an interstitial for a BaseAdsActivity (variant 0) or a BaseAdsFragment (any other variant)
 * through AdHelper.showInterstitial. It passes the interstitial settings from AdManager, the
 * host's activity and screen name, a config key, the interval-control flag and an ActivityCallback
 * wrapping the host. The call happens only when the function is invoked.
 */
package ads.screen;

import adconfig.AdManager;

import androidx.fragment.app.FragmentActivity;

import com.calrinia.ioslauncher.screen.activity.ActivityCallback;
import kotlin.jvm.internal.Intrinsics;
import com.allelin.provider.base.BaseAdsActivity;
import com.allelin.provider.base.BaseAdsFragment;

import kotlin.jvm.functions.Function0;

import helpers.AdHelper;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import adapi.AdSettings;

public final class ShowInterAd extends Lambda implements Function0 {
    public final int variant;
    /**
     * Must match the variant, a BaseAdsActivity for 0 and a BaseAdsFragment otherwise, or the cast
     * in showInter throws ClassCastException.
     */
    public final Object host;
    public final boolean withIntervalControl;

    public ShowInterAd(int variant, Object host, boolean withIntervalControl) {
        super(0);
        this.variant = variant;
        this.host = host;
        this.withIntervalControl = withIntervalControl;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call; showInter does the choosing by variant.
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
        Object host = this.host;
        switch (variant) {
            case 0: {
                AdSettings adSettings = AdManager.getInstance().getInterstitialManager();
                BaseAdsActivity activity = (BaseAdsActivity) host;
                String screen = activity.getScreen();
                // Only the activity path supplies its own config key; the fragment path passes an
                // empty string instead.
                String showInterConfigKey = activity.getShowInterConfigKey();
                // The activity is wrapped with callback kind 1, while the fragment path uses kind
                // 2.
                ActivityCallback callback = new ActivityCallback(activity, 1);
                // A missing interstitial manager or a null screen name throws NullPointerException
                // here, so no ad is requested without both.
                Intrinsics.checkNotNull(adSettings);
                Intrinsics.checkNotNull(screen);
                AdHelper.showInterstitial(adSettings, activity, screen, showInterConfigKey, withIntervalControl, callback);
                return;
            }
            default: {
                AdSettings adSettings2 = AdManager.getInstance().getInterstitialManager();
                BaseAdsFragment fragment = (BaseAdsFragment) host;
                // The fragment's host activity is passed on as it is returned (null when detached).
                FragmentActivity activity2 = fragment.getActivity();
                String screen2 = fragment.getScreen();
                ActivityCallback callback2 = new ActivityCallback(fragment, 2);
                Intrinsics.checkNotNull(adSettings2);
                Intrinsics.checkNotNull(screen2);
                AdHelper.showInterstitial(adSettings2, activity2, screen2, "", withIntervalControl, callback2);
                return;
            }
        }
    }
}
