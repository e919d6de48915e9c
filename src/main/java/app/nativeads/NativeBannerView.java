/*
 * Controls one banner slot inside a given container for NativeBannerAd. show posts drawing of a
 * queued ad to the activity's UI thread. showWithLoading runs BannerLayoutSetup on a main-thread
 * coroutine scope owned by the view, which waits on a load job. destroy cancels that scope and
 * detaches the current NativeAdView.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import adconfig.AdConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import app.task.TaskRunnable;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Displays a native ad inside a content container.
 */
public final class NativeBannerView implements NativeAdController {

    public final Activity activity;
    public final ViewGroup container;
    public final String gravity;
    /**
     * Created once per view on the main dispatcher. Coroutines started by showWithLoading live
     * here, so destroy stops them all together.
     */
    public final CoroutineScope scope;
    /**
     * The ad view currently placed in the container, or null. destroy clears it.
     */
    public NativeAdView adView;
    /**
     * Starts true. NativeBannerAd sets it from whether the ad carries media content.
     */
    public boolean visible;
    public final AdConfig config;

    /**
     * The container background is set at once: the resource color from config.backgroundColorRes
     * if set, else the raw backgroundColor, else the default resource.
     */
    public NativeBannerView(Activity activity, ViewGroup appContainer, String gravity, AdConfig config) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContainer, "appContainer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gravity, "gravity");
        this.activity = activity;
        this.container = appContainer;
        this.gravity = gravity;
        this.config = config;
        this.visible = true;
        CoroutineDispatcher main = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // 2131099822 is the default background color resource
        appContainer.setBackgroundColor(
                config.backgroundColorRes != null ? activity.getColor(config.backgroundColorRes) :
                config.backgroundColor != null ? config.backgroundColor :
                activity.getColor(2131099822));
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void show(NativeBannerData data) {
        Log.d("NativeBannerView", "show: " + this.hashCode() + ' ' + data.nativeAd.hashCode());
        // show returns at once. The view work runs later on the activity's UI thread through a
        // TaskRunnable holding this view and the data.
        this.activity.runOnUiThread(new TaskRunnable(12, this, data));
    }

    @Override
    public void showWithLoading(Job loadJob, Function0 onClose) {
        Log.d("NativeBannerView", "showWithLoading: " + this.hashCode());
        // onClose is passed on to BannerLayoutSetup together with the job to wait on.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BannerLayoutSetup(this, loadJob, onClose).setup(continuation));
    }

    @Override
    public void destroy() {
        Log.d("NativeBannerView", "destroy: " + this.hashCode());
        // The scope is cancelled first, so pending setup work stops before its ad view is torn
        // down.
        CoroutineScopeKt.cancel(this.scope, null);
        NativeAdView av = this.adView;
        if (av != null) {
            av.destroy();
        }
        NativeAdView av2 = this.adView;
        if (av2 != null) {
            this.container.removeView(av2);
        }
        // Clearing the field makes a second destroy only cancel the scope again.
        this.adView = null;
    }
}
