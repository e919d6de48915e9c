/*
 * Keeps a first-in, first-out queue of loaded native ads and shows the front entry in every banner
 * view it has created, each view keyed by a show id. loadAd fills the queue, dropping entries
 * older than four hours, while showInternal, destroy and pollNextNative rotate the front entry and
 * push it to the views. All of these share the queue, bannerViews, loading and loadJob state. init
 * must set the ad unit id first, or loadAd fails at once.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import analytics.AdEventBuilder;
import analytics.Analytics;
import adconfig.AdConfig;
import adconfig.AdType;
import app.ads.constants.AdConstants;
import adconfig.RemoteConfig;
import ads.screen.AdCallback;
import app.ads.slot.AdSlot;
import app.ads.slot.AdSlotCallback;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import ads2.NoOpAdCallback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Manages native banner advertisements.
 * Loads and queues native ads and shows them in NativeBannerView or
 * NativeNormalAdView instances, keyed by show id.
 */
public final class NativeBannerAd implements AdSlot {

    public final Context context;
    public final String gravity;
    public final boolean preload;
    /**
     * The front entry is what every view shows. Entries older than 4 * 60 * 60 * 1000 = 14,400,000
     * ms (four hours) count as stale.
     */
    public final LinkedList<NativeBannerData> queue;
    /**
     * Keys are the millisecond timestamps that show uses as ids. Each value is the view created
     * for that show.
     */
    public final HashMap<Long, NativeAdController> bannerViews;
    public final boolean checkMediaContent;
    public Job loadJob;
    /**
     * Set when a load starts. While it is true, loadAd and showInternal wait on loadJob instead of
     * starting another request.
     */
    public boolean loading;
    public String adUnitId;
    public String placement;
    public Runnable onAdsLoaded;

    /**
     * Gravity is fixed to "bottom" and media checking is always on. adUnitId starts empty, so
     * loadAd reports failure until init runs.
     */
    public NativeBannerAd(Context context, boolean preload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.gravity = "bottom";
        this.preload = preload;
        this.queue = new LinkedList<>();
        this.bannerViews = new HashMap<Long, NativeAdController>();
        this.checkMediaContent = true;
        this.adUnitId = "";
        this.placement = "";
    }

    /**
     * Only adId is kept. It takes effect for the next loadAd call.
     */
    public void init(Context context, String adId, String ignore) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adId, "adId");
        this.adUnitId = adId;
    }

    @Override
    public void loadAd(final AdCallback callback) {

        // With no ad unit id the callback fails at once and no load or analytics event happens.
        if (adUnitId.length() == 0) {
            callback.onFailed();
            return;
        }

        final String currentAdUnitId = this.adUnitId;

        // loadDone is run on every path that does not start a request. Otherwise it becomes the
        // success listener of the new load.
        LoadDoneRunnable loadDone = new LoadDoneRunnable(callback, 0);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentAdUnitId, "adUnitId");

        if (TextUtils.isEmpty(currentAdUnitId)) {
            loadDone.run();
        } else {
            Log.d("NativeBannerAd", "loadAd: start load " + this.loading + ' ' + this.queue.size() + ' ' + this.preload);
            // A load is already in flight, so no second request is made; loadDone is handed to
            // runOnComplete in a main-thread coroutine.
            if (this.loading) {
                CoroutineDispatcher main = Dispatchers.getMain();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RunAfterJobCoroutineKt.runOnComplete(this, loadDone, continuation));
            } else {
                boolean shouldLoad = true;

                // With two or more queued ads, stale entries are pruned from the front, and a new
                // load happens only if pruning leaves fewer than two. Example: for entries loaded
                // 5 h, 1 h and 10 min ago, the first is destroyed, the loop stops at the second,
                // size is 2, and loadDone runs without loading.
                if (this.queue.size() >= 2) {
                    shouldLoad = false;
                    boolean collectionsCleared = false;
                    while (!this.queue.isEmpty()) {
                        NativeBannerData data = this.queue.getFirst();
                        long timeSinceLoad = data != null ? data.loadedTime : 0L;
                        long elapsed = System.currentTimeMillis() - timeSinceLoad;
                        Log.d("NativeBannerAd", new StringBuilder().append("loadAd: time ").append(elapsed).toString());
                        // A null entry is treated as stale, as is any entry more than four hours
                        // past its loadedTime.
                        if (data == null || System.currentTimeMillis() - data.loadedTime > 4 * 60 * 60 * 1000) {
                            // Views are destroyed once, on the first stale entry, because they may
                            // be showing the ad about to be destroyed.
                            if (!collectionsCleared) {
                                for (NativeAdController nav : this.bannerViews.values()) {
                                    nav.destroy();
                                }
                                collectionsCleared = true;
                            }
                            this.queue.removeFirst();
                            if (data != null) {
                                NativeAd ad = data.nativeAd;
                                if (ad != null) {
                                    ad.destroy();
                                }
                            }
                            StringBuilder sb = new StringBuilder().append("loadAd: destroy ");
                            NativeAd ad = (data != null) ? data.nativeAd : null;
                            Integer hash = (ad != null) ? Integer.valueOf(ad.hashCode()) : null;
                            Log.d("NativeBannerAd", sb.append(hash).toString());
                        } else {
                            break;
                        }
                    }
                    if (this.queue.size() < 2) {
                        shouldLoad = true;
                    }
                }

                // In preload mode a request starts only when the queue is empty. Otherwise the
                // pruning result alone decides.
                if ((!this.preload || this.queue.isEmpty()) && shouldLoad) {

                    Ref.ObjectRef successListener = new Ref.ObjectRef();
                    successListener.element = loadDone;
                    // The error listener starts with no element.
                    Ref.ObjectRef errorListener = new Ref.ObjectRef();

                    this.adUnitId = currentAdUnitId;
                    // loading is set before the launch, so calls arriving while the request runs
                    // take the waiting branch above.
                    this.loading = true;

                    AdEventBuilder builder = Analytics.newEvent();
                    builder.setType("native");
                    builder.setAdUnitId(currentAdUnitId);
                    builder.setScreenName("native_banner_" + this.placement);
                    builder.setEvent("ad_start_load");
                    builder.send(context);

                    CoroutineDispatcher main = Dispatchers.getMain();
                    // The job is kept in loadJob so views shown while the queue is empty can wait
                    // on it.
                    this.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NativeAdLoaderKt.loadNativeAd(this, currentAdUnitId, errorListener, successListener, continuation));

                } else {
                    loadDone.run();
                }
            }
        }
    }

    @Override
    public boolean show(ComponentActivity activity, ViewGroup appContainer, AdConfig config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContainer, "appContainer");
        // The current time in ms is the show id, and the same id goes into AdSlotCallback so a
        // later destroy(id) finds this view. Two shows in the same millisecond share one view.
        long id = System.currentTimeMillis();
        boolean showed = showInternal(id, activity, appContainer, config);
        AdConstants.registerCallback(activity, new AdSlotCallback(this, id));
        return showed;
    }

    /** Fills the queue with one more ad before a screen opens (a load with no one waiting). */
    public void queueCache() {
        loadAd(new NoOpAdCallback());
    }

    @Override
    public void setPlacement(String placement) {
        // A null placement becomes empty, giving the screen name "native_banner_".
        this.placement = placement != null ? placement : "";
    }

    /**
     * Drops the view for id and returns if no views remain or in preload mode. Otherwise it
     * discards the front ad and either switches the remaining views to the next entry or, with the
     * queue now empty, puts them into loading state.
     */
    @Override
    public void destroy(long id) {
        NativeAdController nav = this.bannerViews.get(id);
        if (nav != null) {
            nav.destroy();
        }
        this.bannerViews.remove(id);

        Log.d("NativeBannerAd", "destroy: " + id + ' ' + this.bannerViews.size());
        if (this.bannerViews.isEmpty() || this.preload) return;

        if (!this.queue.isEmpty()) {
            NativeBannerData data = this.queue.removeFirst();
            if (data != null) {
                data.destroy();
            }
        }
        if (this.queue.isEmpty()) {
            // A load starts only if none is running; either way the views wait on whatever job
            // loadJob holds.
            if (!this.loading) {
                Log.d("NativeBannerAd", "destroy: start load when destroy");
                loadAd(new NoOpAdCallback());
            }
            for (NativeAdController nav2 : this.bannerViews.values()) {
                nav2.destroy();
                nav2.showWithLoading(this.loadJob, new LoadedAdSupplier(this, 0));
            }
        } else {
            // Views switch to the new front entry.
            NativeBannerData data2 = this.queue.getFirst();
            if (data2 != null) {
                for (NativeAdController nav3 : this.bannerViews.values()) {
                    nav3.destroy();
                    nav3.show(data2);
                }
            }
        }
    }

    public final boolean showInternal(long id, Activity activity, ViewGroup appContainer, AdConfig config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContainer, "appContainer");

        // With nothing queued, a view is created or reused and told to wait for the running load,
        // returning true. With no load running, nothing is shown and the result is false.
        if (this.queue.isEmpty()) {
            if (this.loading) {
                NativeAdController nav = this.bannerViews.get(id);
                if (nav == null) {
                    // NativeNormalAdView is used only for non-collapsible configs in a
                    // FrameLayout. Everything else gets NativeBannerView with the fixed gravity.
                    if (config.adType != AdType.COLLAPSIBLE && (appContainer instanceof FrameLayout)) {
                        FrameLayout frame = (FrameLayout) appContainer;
                        nav = new NativeNormalAdView(activity, frame, config);
                    } else {
                        nav = new NativeBannerView(activity, appContainer, gravity, config);
                    }
                    this.bannerViews.put(id, nav);
                    Log.d("NativeBannerAd", "show: put " + nav.hashCode());
                }
                nav.showWithLoading(this.loadJob, new LoadedAdSupplier(this, 1));
                return true;
            }
            return false;
        }

        Log.d("NativeBannerAd", "show: size-impressed " + this.queue.size() + ' ' + this.queue.getFirst().adsImpressed);

        // An already-impressed front ad is dropped only when a successor exists. A lone entry is
        // shown again.
        if (this.queue.size() >= 2 && this.queue.getFirst().adsImpressed) {
            this.queue.removeFirst().destroy();
        }

        NativeBannerData data = this.queue.getFirst();
        // pollNextNative removes the front only when at least two entries exist, so with one entry
        // the same entry is read again below.
        if (data == null || System.currentTimeMillis() - data.loadedTime > 4 * 60 * 60 * 1000) {
            pollNextNative();
            if (this.queue.isEmpty()) {
                return false;
            }
            data = this.queue.getFirst();
            if (data == null) {
                Log.e("NativeBannerAd", "NativeAd is null. Load the ad before showing.");
                return false;
            }
        }

        NativeAdController nav = this.bannerViews.get(id);
        if (nav == null) {
            if (config.adType != AdType.COLLAPSIBLE && (appContainer instanceof FrameLayout)) {
                FrameLayout frame = (FrameLayout) appContainer;
                nav = new NativeNormalAdView(activity, frame, config);
            } else {
                nav = new NativeBannerView(activity, appContainer, gravity, config);
            }
            this.bannerViews.put(id, nav);
            Log.d("NativeBannerAd", "show: put " + nav.hashCode());
        }
        // checkMediaContent is always true, so visibility follows only whether the ad has media
        // content.
        nav.setVisible(data.nativeAd.getMediaContent() != null && this.checkMediaContent);
        nav.show(data);
        return true;
    }

    /**
     * Advances the queue by one when it holds at least two ads, showing the new front in every
     * view. With fewer, it only triggers a load, and only when the remote flag is on and preload
     * is off.
     */
    @Override
    public void pollNextNative() {
        StringBuilder sb = new StringBuilder().append("pollNextNative: ").append(this.queue.size()).append(' ');
        HashMap<Long, NativeAdController> views = this.bannerViews;
        Collection<NativeAdController> decor = views.values();
        // The view hash codes are collected only for the log line.
        ArrayList<Integer> res = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(decor, 10));
        for (NativeAdController nav : views.values()) {
            res.add(Integer.valueOf(nav.hashCode()));
        }
        Log.d("NativeBannerAd", sb.append(res).toString());
        if (this.queue.size() < 2) {
            if (RemoteConfig.getInstance().getBoolean("native_banner_load_next_if_not_poll") && !this.preload) {
                loadAd(new NoOpAdCallback());
                return;
            }
            return;
        }
        NativeBannerData data = this.queue.removeFirst();
        if (this.queue.isEmpty()) return;
        NativeBannerData next = this.queue.getFirst();
        if (next != null) {
            for (NativeAdController nav2 : this.bannerViews.values()) {
                nav2.destroy();
                nav2.show(next);
            }
        }
        // The old ad is released only after every view has switched to the next one; destroy
        // releases its NativeAd.
        data.destroy();
        Log.d("NativeBannerAd", "pollNextNative: destroy " + Unit.INSTANCE);
    }
}
