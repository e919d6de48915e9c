package app.nativeads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adconfig.AdConfig;
import callbacks.DismissCallback;
import scheduling.CoroutineDispatcher;
import coroutines.CoroutineScope;
import coroutines.IoDispatcher;
import app.coroutines.job.Dispatchers;
import app.coroutines.job.ImageEffects;
import app.coroutines.job.Job;
import app.datastore.StoreFactoryLambda;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.common.internal.t_2;
import com.allelin.admob.nativead.NativeHelper;
import com.allelin.admob.nativead.NativeLayoutConsumer;

import java.util.Optional;

public final class NativeNormalAdView implements NativeAdController {
    public final CoroutineScope scope;
    public final NativeHelper renderer;

    public NativeNormalAdView(Activity activity, FrameLayout appContainer, AdConfig adConfig) {
        p_2.v(activity, "activity");
        p_2.v(appContainer, "appContainer");
        CoroutineDispatcher mainDispatcher1 = Dispatchers.Main;

        // Work launched by showWithLoading runs in this scope, on the IO dispatcher. destroy
        // cancels its job.
        this.scope = ImageEffects.createScope(IoDispatcher.INSTANCE);

        this.renderer = new NativeHelper(appContainer, adConfig, activity);
    }

    @Override
    public void setVisible(boolean z) {
    }

    @Override
    public void show(NativeBannerData params) {
        Log.d("NativeNormalView", "show: " + params);
        StoreFactoryLambda storeFactoryWithKey = new StoreFactoryLambda(params, 7);
        // No job is passed. The banner data reaches showWithLoading only through the
        // StoreFactoryLambda wrapper.
        showWithLoading(null, storeFactoryWithKey);
    }

    @Override
    public void showWithLoading(Job job, DismissCallback params) {
        Log.d("NativeNormalView", "showWithLoading: " + job);
        NativeAdStateUpdater lifecycleObserver = new NativeAdStateUpdater(job, this, params, null);
        t_2.u(this.scope, null, null, lifecycleObserver, 3);
    }

    @Override
    public void destroy() {
        Log.d("NativeNormalView", "destroy: ");
        // Cancels the scope first, so coroutines from showWithLoading are cancelled before the
        // helper state is reset below.
        ImageEffects.cancel(this.scope.job);
        NativeHelper helper = this.renderer;
        helper.loadCounter++;

        helper.mainHandler.removeCallbacksAndMessages(null);
        ViewGroup viewGroup = helper.adContainer;
        if (viewGroup != null) {
            // Only a NativeAdView in the first child slot is passed to the consumer. Otherwise the
            // Optional is empty and the views are still removed.
            Optional consumer = Optional.ofNullable((viewGroup.getChildCount() <= 0 || !(helper.adContainer.getChildAt(0) instanceof NativeAdView)) ? null : (NativeAdView) helper.adContainer.getChildAt(0));
            consumer.ifPresent(new NativeLayoutConsumer(helper, 2));
            helper.adContainer.removeAllViews();
        }
        FrameLayout frameLayout = helper.shimmerContainer;
        // The shimmer is touched only when the container really is a ShimmerFrameLayout. A null
        // container is skipped.
        if (frameLayout != null && (frameLayout instanceof ShimmerFrameLayout)) {
            ((ShimmerFrameLayout) frameLayout).c();
        }
        // Leaves the helper with no current ad, not loading, and no pending state.
        helper.currentAd = null;
        helper.loading = false;
        helper.pendingState = null;
    }
}
