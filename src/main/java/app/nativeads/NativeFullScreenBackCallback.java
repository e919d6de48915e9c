/*
 * Back-press handler for a shown full-screen native ad, created enabled. While the close button is
 * not visible, back presses are swallowed and nothing else happens. Once it is visible, a back
 * press launches NativeAdDestroyer if the slot's loaded flag is set, then removes this handler.
 */
package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import ads.screen.ResultCallback;
import tasks.TaskQueue;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class NativeFullScreenBackCallback extends OnBackPressedCallback {
    public final ImageView $closeButton;
    public final NativeFullScreenAd fullScreenAd;
    public final Activity $activity;
    public final ResultCallback $callback;
    public final NativeAd $nativeAd;
    public final boolean $autoLoad;
    public final ViewGroup $container;
    public final boolean $dismissAfter;

    public NativeFullScreenBackCallback(ImageView closeButton, NativeFullScreenAd nativeFullScreenAd, Activity activity, ResultCallback callback, NativeAd nativeAd, boolean z, ViewGroup viewGroup, boolean dismissAfter) {
        // Passing true enables the handler at once, so back presses are intercepted from creation.
        super(true);
        $closeButton = closeButton;
        fullScreenAd = nativeFullScreenAd;
        $activity = activity;
        $callback = callback;
        $nativeAd = nativeAd;
        $autoLoad = z;
        $container = viewGroup;
        $dismissAfter = dismissAfter;
    }

    @Override
    public final void handleOnBackPressed() {
        Intrinsics.checkNotNullExpressionValue($closeButton, "$closeButton");
        // getVisibility() != 0 means the button is not View.VISIBLE; the press is consumed and the
        // handler stays registered.
        if ($closeButton.getVisibility() != 0) {
            return;
        }
        NativeFullScreenAd nativeFullScreenAd = fullScreenAd;
        // Teardown runs only when loaded is set; the captured show arguments are passed on to
        // NativeAdDestroyer.
        if (nativeFullScreenAd.loaded) {
            BuildersKt.launch(TaskQueue.lifecycleScope(this.$activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NativeAdDestroyer(nativeFullScreenAd, this.$callback, this.$nativeAd, this.$autoLoad, this.$container, this.$dismissAfter).destroy(continuation));
        }
        // Removal happens whether or not teardown ran, so later back presses reach other handlers.
        remove();
    }
}
