/*
 * Defines what a screen must supply to show ads. It exposes its activity, lifecycle owner and
 * view-model owner, and the state used to space out clicks. It also offers ways to show an
 * interstitial before going back, starting an activity or firing a result launcher, and to place a
 * banner or native ad of a given format in a container.
 */
package ads.screen;

import androidx.activity.result.ActivityResultLauncher;

import adoptions.AdOptions;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import host.ScreenHost;

import adconfig.AdConfig;

public interface AdsHost extends ScreenHost {
    void backWithAds(boolean z);

    void canClick(Function0<?> action);

    boolean canClick();

    FragmentActivity getFragmentActivity();

    long getLastClickTime();

    LifecycleOwner getLifecycleOwner();

    String getShowInterConfigKey();

    ViewModelStoreOwner getViewModelStoreOwner();

    void launchWithAds(ActivityResultLauncher<?> resultLauncher, Intent intent, boolean z);

    void recordClick();

    void setHasQueueCacheNative(boolean z);

    void setLastClickTime(long time);

    void showAds(FrameLayout frameLayout, AdFormat adFormat, AdOptions adOptions, AdConfig adConfig);

    void showInter(boolean z, AdCallback adCallback);

    void startActivityWithAds(Intent intent, boolean z);
}
