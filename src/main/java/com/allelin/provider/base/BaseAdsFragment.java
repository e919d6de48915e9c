/*
 * Fragment base that ties a screen to the ad system. It tags the interstitial manager with its
 * screen name on resume and logs a screen-shown event on first creation. Ad-gated actions, such as
 * going back, starting an activity or showing an interstitial, are wrapped in action objects.
 * Those objects are passed with this host to TaskQueue.runIfClickable. The host exposes canClick,
 * recordClick and the last click time for a one-second click throttle.
 */
package com.allelin.provider.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.ActivityResultLauncher;

import java.util.LinkedList;

import ads.screen.AdCallback;
import ads.screen.AdFormat;
import ads.screen.AdsHost;
import ads.screen.ShowInterAd;
import ads.screen.ShowOrLaunchAd;
import ads.screen.StartActivityAdAction;

import helpers.AdHelper;

import host.ScreenHost;

import adconfig.AdManager;

import util.TaskQueue;

import adconfig.AdConfig;

import adoptions.AdOptions;

import kotlin.jvm.functions.Function0;

import app.ads.screen.EventTracker;

public abstract class BaseAdsFragment extends Fragment implements AdsHost {
    /**
     * Wall-clock millis of the last recorded click. It is zero until recordClick runs, so the
     * first click always passes canClick().
     */
    public long lastClickTime;

    @Override
    public final void onResume() {
        super.onResume();
        // Repeated on every resume, so the name is set again whenever this fragment returns to the
        // foreground.
        AdManager.getInstance().getInterstitialManager().setScreenName(getScreen());
    }

    @Override
    public final void backWithAds(boolean z) {
        TaskQueue.runIfClickable(this, new ShowInterAd(1, this, z));
    }

    @Override
    public final void canClick(Function0 dismissCallback) {
        TaskQueue.runIfClickable(this, dismissCallback);
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The view owner is null outside the view's lifetime, which leads to the exception below.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (viewLifecycleOwner != null) {
            return viewLifecycleOwner;
        }
        throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    @Override
    public final void launchWithAds(ActivityResultLauncher launcher, Intent intent, boolean z) {
        canClick(new StartActivityAdAction(intent, launcher, this, z));
    }

    @Override
    public final void recordClick() {
        // Stamping the current time starts the window that canClick() checks.
        setLastClickTime(System.currentTimeMillis());
    }

    @Override
    public final void showAds(FrameLayout frameLayout, AdFormat adFormat, AdOptions adOptions, AdConfig adConfig) {
        TaskQueue.showAds(this, frameLayout, adFormat, adOptions, adConfig);
    }

    @Override
    public final void showInter(boolean z, AdCallback adCallback) {
        // The first ShowOrLaunchAd argument picks its variant: 0 here with a callback, 1 in
        // startActivityWithAds with an intent.
        canClick(new ShowOrLaunchAd(0, this, adCallback, z));
    }

    @Override
    public final void startActivityWithAds(Intent intent, boolean z) {
        canClick(new ShowOrLaunchAd(1, this, intent, z));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String str = "";
        super.onCreate(bundle);
        // Runs only on a fresh creation, not on restore from saved state, so recreation does not
        // log the screen again.
        if (bundle == null) {
            String screen = getScreen();
            // When AdHelper.areEqual reports the empty string and this screen's name as equal, the
            // interstitial manager's screen name is cleared to null.
            if (AdHelper.areEqual(str, screen)) {
                AdManager.getInstance().getInterstitialManager().setScreenName((String) null);
            }
            LinkedList linkedList = EventTracker.screens;
            String screen2 = getScreen();
            FragmentActivity e = getActivity();
            // The parent screen name comes from the hosting activity only if it is a
            // BaseAdsActivity. Otherwise, or if that returns null, the empty string is sent.
            ScreenHost screenHost = e instanceof BaseAdsActivity ? (BaseAdsActivity) e : null;
            str = screenHost != null ? screenHost.getScreen() : str;
            if (str == null) {
                str = "";
            }
            EventTracker.onScreenShown(screen2, str);
            pushImpEvent();
        }
    }

    // Clicks within a second of the previous one are ignored.
    @Override
    public final boolean canClick() {
        // Example: a last click at 10,000 ms and now 10,800 gives 800, inside 0..1000, so the
        // click is refused. At 11,001 the gap is 1001 and the click is allowed. A negative gap, as
        // after the clock moves back, also allows it.
        long currentTimeMillis = System.currentTimeMillis() - getLastClickTime();
        return !(0 <= currentTimeMillis && currentTimeMillis < 1001);
    }

    @Override
    public final long getLastClickTime() {
        return this.lastClickTime;
    }

    @Override
    public final String getShowInterConfigKey() {
        return "";
    }

    @Override
    public final void setHasQueueCacheNative(boolean z) {
    }

    @Override
    public final void setLastClickTime(long j) {
        this.lastClickTime = j;
    }
}
