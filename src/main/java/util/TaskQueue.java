package util;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.widget.FrameLayout;

import com.allelin.admob.banner.BannerAdsManagerImpl;

import adconfig.AdConfig;
import adconfig.AdManager;
import adoptions.AdOptions;
import ads.screen.AdFormat;
import ads.screen.AdsHost;
import ads.screen.AdsLogger;
import ads.screen.LifecycleLoadCoroutine;
import helpers.AdHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * What the ad screens (AdsHost) share: the click gate, and showAds, which puts the ad of a format
 * into a container: a banner, a collapsible banner, or a native ad of the screen that reloads
 * each time the screen comes back.
 */
public final class TaskQueue {
    private TaskQueue() {
    }

    /** Runs action only if host takes a click now (over a second after the last one), and stamps it. */
    public static void runIfClickable(AdsHost host, Function0<?> action) {
        if (!host.canClick()) {
            return;
        }
        host.recordClick();
        action.invoke();
    }

    /**
     * options may be null (the managers' own placement and unit id); config may be null for a
     * native ad (the application's config of that size).
     */
    public static void showAds(AdsHost host, FrameLayout frameLayout, AdFormat adFormat, AdOptions options, AdConfig config) {
        String placement = options != null ? options.placement : "";
        String adUnitId = options != null ? options.adUnitId : "";
        AdManager adManager = AdManager.getInstance();
        switch (adFormat) {
            case BANNER: {
                BannerAdsManagerImpl banner = adManager.banner;
                if (banner != null) {
                    banner.loadBanner(host.getFragmentActivity(), frameLayout, placement, adUnitId, false, "");
                }
                return;
            }
            case BANNER_COLLAPSE: {
                BannerAdsManagerImpl banner = adManager.collapsibleBanner;
                if (banner != null) {
                    banner.loadCollapsibleBanner(host.getFragmentActivity(), frameLayout, placement, adUnitId);
                }
                return;
            }
            default:
                showNative(host, frameLayout, config != null ? config : nativeConfig(adFormat));
        }
    }

    /** Shows the screen's native ad, then reloads it on every resume after the first. */
    private static void showNative(AdsHost host, FrameLayout frameLayout, AdConfig config) {
        // The tag names the screen: the shown view model and the resume reloads share its key.
        frameLayout.setTag(host.getScreen());
        AdManager.getInstance().tokenAdLoader.show(host.getViewModelStoreOwner(), host.getLifecycleOwner(), frameLayout, config);
        Ref.BooleanRef skipNextResume = new Ref.BooleanRef();
        skipNextResume.element = true;
        Job job = BuildersKt.launch(AdHelper.getLifecycleScope(host.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleLoadCoroutine(host, config, null, skipNextResume));
        job.invokeOnCompletion(AdsLogger.destroyLogger);
    }

    /** The application's native config of the format's size. */
    private static AdConfig nativeConfig(AdFormat adFormat) {
        AdConfig config;
        switch (adFormat) {
            case NATIVE_SMALL:
                config = AdHelper.smallConfig;
                break;
            case NATIVE_MEDIUM:
                config = AdHelper.mediumNoMediaConfig;
                break;
            case NATIVE_COLLAPSE:
                config = AdHelper.collapsibleConfig;
                break;
            default:
                config = AdHelper.largeConfig;
                break;
        }
        return config != null ? config : AdHelper.defaultConfig();
    }
}
