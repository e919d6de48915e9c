package ads.screen;

import activityresult.ResultLauncher;

import adoptions.AdOptions;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.k0_2;

import functions.Function0;

import host.ScreenHost;

import adconfig.AdConfig;

/**
 * A screen that shows ads and routes its navigation through interstitials.
 */
public interface AdsHost extends ScreenHost {
    void backWithAds(boolean z);

    void canClick(Function0 action);

    boolean canClick();

    /**
     * May return null; LaunchAdAction checks for null before starting an activity.
     */
    FragmentActivity getFragmentActivity();

    long getLastClickTime();

    androidx.lifecycle.w_2 getLifecycleOwner();

    /**
     * Forwarded to showInterstitial. ShowInterAd's fragment path passes an empty key instead.
     */
    String getShowInterConfigKey();

    k0_2 getViewModelStoreOwner();

    void launchWithAds(ResultLauncher resultLauncher, Intent intent, boolean z);

    void recordClick();

    void setHasQueueCacheNative(boolean z);

    void setLastClickTime(long time);

    void showAds(FrameLayout frameLayout, AdFormat adFormat, AdOptions adOptions, AdConfig adConfig);

    void showInter(boolean z, AdRunnable adRunnable);

    void startActivityWithAds(Intent intent, boolean z);
}
