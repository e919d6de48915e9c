/*
 * Manages one full-screen native ad slot. It records the class names of resumed activities, loads
 * at most one ad at a time through an AdLoader, and shows the ad by launching a presenter
 * coroutine over the activity's content view. The ad unit ID has to be stored, via setAdUnitId or
 * an earlier loadAd, before load can request anything, and an ad has to be present before
 * showInternal will launch. The loading, showing and loaded flags plus nativeAd decide whether a
 * load or show call acts or returns at once.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.screen.AdCallback;
import ads.screen.ResultCallback;
import slot.AdSlotListener;
import ads2.ShowCompleteCallback;

import analytics.Analytics;
import analytics.AdEventBuilder;
import kotlinx.coroutines.Job;
import app.datastore.ConfigListener;
import tasks.TaskQueue;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.HashSet;

import kotlin.Unit;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class NativeFullScreenAd implements AdSlotListener {
    public final AdLoaderState loaderState;
    /**
     * A set, so an activity that resumes many times is recorded once by class name.
     */
    public final HashSet<String> resumedActivities;
    public FrameLayout container;
    public String screenName;
    public String adUnitId;
    public NativeAd nativeAd;
    public boolean loading;
    public boolean loaded;
    public boolean showing;
    public Job loadJob;
    public Bitmap bitmap;
    public Job showJob;
    /**
     * Returned by getLoadTimestamp; nothing here assigns it, so it stays 0 unless set from
     * outside.
     */
    public long loadTimestamp;
    /**
     * The application context is held instead of the caller's, so an activity is not kept alive by
     * this slot.
     */
    public final Context appContext;

    public NativeFullScreenAd(Context context, AdLoaderState loaderState) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.loaderState = loaderState;
        this.resumedActivities = new HashSet<>();
        // Default screen name; until setScreenName changes it, loads use placement
        // "native_full_native_full_inapp".
        this.screenName = "native_full_inapp";
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.appContext = applicationContext;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        HashSet<String> set = this.resumedActivities;
        set.add(activity.getClass().getName());
    }

    /** onActivityResumed under the name the edge-to-edge start screens call. */
    public final void watch(Activity activity) {
        onActivityResumed(activity);
    }

    /**
     * Only adId is stored; context and screen are checked or ignored but not kept.
     */
    public final void setAdUnitId(Context context, String adId, String screen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adId, "adId");
        this.adUnitId = adId;
    }

    public final void loadAd(String adUnitId, Runnable runnable) {
                Log.d("NativeFullScreenAd", "loadAd: " + this.loading + " " + (this.nativeAd != null));
                // While a load is running or an ad is already held, no second request is made, and
                // the runnable runs right away so the caller is not left waiting.
                if (this.loading || this.nativeAd != null) {
                    runnable.run();

                    return;
                }
                // Storing the unit ID lets a later load(AdCallback) reuse it.
                this.adUnitId = adUnitId;
                this.loading = true;
                AdEventBuilder eventBuilder = Analytics.newEvent();
                eventBuilder.setAdType("native");
                eventBuilder.setAdUnitId(adUnitId);
                eventBuilder.setPlacement("native_full_" + this.screenName);
                eventBuilder.setEvent("ad_start_load");
                eventBuilder.setContext(this.appContext);
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(this.appContext, adUnitId);
                // AdChoices in the top left corner, any media aspect ratio.
                loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(0).setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN).build());
                // The loaded-ad listener receives the runnable, so completion of a successful load
                // goes through it.
                loaderBuilder.forNativeAd(new NativeAdLoadedListener(this, runnable, adUnitId));

                // Load failures and other ad events for this unit go to this listener.
                NativeFullScreenAdCallback listener = new NativeFullScreenAdCallback(this, adUnitId);
                loaderBuilder.withAdListener(listener);
                AdLoader loader = loaderBuilder.build();
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                loader.loadAd(requestBuilder.build());
    }

    @Override
    public final void load(AdCallback callback) {
        // With no stored unit ID, nothing is requested and the callback completes at once;
        // otherwise loadAd gets a LoadDoneRunnable that calls onComplete.
        String adId = adUnitId;
        Unit unit = null;
        if (adId != null) {
            loadAd(adId, new LoadDoneRunnable(callback, 1));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            callback.onComplete();
        }
    }

    @Override
    public final long getLoadTimestamp() {
        return loadTimestamp;
    }

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final void show(Activity activity, ShowCompleteCallback callback, boolean autoLoad) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // A public show never dismisses afterwards: dismissAfter is passed as false.
        showInternal(activity, callback, autoLoad, false);
    }

    @Override
    public final void showInternal(Activity activity, ResultCallback callback, boolean autoLoad, boolean dismissAfter) {
        Intrinsics.checkNotNullParameter(activity, "activity");

                        // The activity's root content view becomes the container the ad is shown
                        // in.
                        View contentView = activity.findViewById(android.R.id.content);
                        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
                        ViewGroup container = (ViewGroup) contentView;
                        Log.d("NativeFullScreenAd", "show: " + true + " " + dismissAfter + " " + this.showing + " " + this.loaded);
                        NativeAd nativeAdObj = this.nativeAd;

                        // Without a loaded ad the caller gets false and nothing is shown.
                        if (nativeAdObj == null) {
                                callback.onResult(false);
                                Log.e("NativeFullScreenAd", "NativeAd is null. Make sure to load the ad before showing it.");
                                return;
                        }

                        // A show already in progress, or loaded being true, also yields false, so
                        // one ad is never presented twice at once.
                        if (this.showing || this.loaded) {
                            callback.onResult(false);
                            return;
                        }

                        // showing is set before the coroutine starts, so a second call during the
                        // presentation is refused above.
                        this.showing = true;
                        // The presenter runs in the scope TaskQueue.lifecycleScope gives for this
                        // activity and receives the container, callback, ad and both flags.
                        Job showJob = BuildersKt.launch(TaskQueue.lifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NativeAdPresenterKt.show(this, true, container, dismissAfter, activity, callback, nativeAdObj, autoLoad, continuation));
                        // The completion handler runs when the show job ends, whether it finishes
                        // normally or is cancelled.
                        showJob.invokeOnCompletion(new ConfigListener(this, 9));
    }

    @Override
    public final void setScreenName(String screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        screenName = screen;
    }
}
