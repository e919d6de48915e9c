/*
 * NativeAdController that renders through a NativeHelper bound to the app container. show wraps
 * the data in a Function0 and hands it to showWithLoading, which launches the state update in a
 * scope on the IO dispatcher. destroy cancels that scope and resets the helper: pending handler
 * messages removed, any shown NativeAdView handed to a consumer, children removed and shimmer
 * stopped.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adconfig.AdConfig;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.datastore.StoreFactoryLambda;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Intrinsics;
import com.allelin.admob.nativead.NativeHelper;
import com.allelin.admob.nativead.NativeLayoutConsumer;

import java.util.Optional;

public final class NativeNormalAdView implements NativeAdController {
    public final CoroutineScope scope;
    public final NativeHelper renderer;

    public NativeNormalAdView(Activity activity, FrameLayout appContainer, AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appContainer, "appContainer");
        CoroutineDispatcher mainDispatcher1 = Dispatchers.getMain();

        // One scope per view; destroy cancels it, and a coroutine launched in a cancelled scope is
        // cancelled before it runs, so calls after destroy update nothing.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

        this.renderer = new NativeHelper(appContainer, adConfig, activity);
    }

    /**
     * Visibility is not handled by this view; the call does nothing.
     */
    @Override
    public void setVisible(boolean z) {
    }

    @Override
    public void show(NativeBannerData params) {
        Log.d("NativeNormalView", "show: " + params);
        // The data is wrapped as a Function0 and passed with no job, so the update does not wait
        // on a load.
        StoreFactoryLambda storeFactoryWithKey = new StoreFactoryLambda(params, 7);
        showWithLoading(null, storeFactoryWithKey);
    }

    @Override
    public void showWithLoading(Job job, Function0 params) {
        Log.d("NativeNormalView", "showWithLoading: " + job);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NativeAdStateUpdaterKt.onStateChange(this, params, job, continuation));
    }

    @Override
    public void destroy() {
        Log.d("NativeNormalView", "destroy: ");
        // The scope is cancelled before the helper is reset, so no running update writes to it
        // afterwards.
        CoroutineScopeKt.cancel(this.scope, null);
        NativeHelper helper = this.renderer;
        helper.loadId++;

        // A null token removes every pending callback and message from the helper's handler.
        helper.mainHandler.removeCallbacksAndMessages(null);
        ViewGroup viewGroup = helper.adContainer;
        if (viewGroup != null) {
            // Only a first child that is a NativeAdView is handed to the consumer; an empty
            // container or another view type gives an empty Optional.
            Optional consumer = Optional.ofNullable((viewGroup.getChildCount() <= 0 || !(helper.adContainer.getChildAt(0) instanceof NativeAdView)) ? null : (NativeAdView) helper.adContainer.getChildAt(0));
            consumer.ifPresent(new NativeLayoutConsumer(helper, 2));
            helper.adContainer.removeAllViews();
        }
        FrameLayout frameLayout = helper.shimmerContainer;
        if (frameLayout != null && (frameLayout instanceof ShimmerFrameLayout)) {
            ((ShimmerFrameLayout) frameLayout).stopShimmer();
        }
        // Leaves the helper with no current ad, not inflating, and no pending state.
        helper.currentAd = null;
        helper.inflating = false;
        helper.pendingState = null;
    }
}
