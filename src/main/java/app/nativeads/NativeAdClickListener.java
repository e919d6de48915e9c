package app.nativeads;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ads.screen.ResultCallback;
import tasks.TaskQueue;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Handles click events on native ad views. Launches NativeAdDestroyer when
 * the ad is loaded, then closes.
 */
public final class NativeAdClickListener implements View.OnClickListener {

    public final NativeFullScreenAd owner;
    public final Activity activity;
    public final ResultCallback callback;
    public final NativeAd nativeAd;
    public final boolean mediaRequired;
    public final ViewGroup container;
    public final boolean flag;
    public final NativeFullScreenBackCallback closer;

    public NativeAdClickListener(NativeFullScreenAd owner, Activity activity, ResultCallback callback,
                                  NativeAd nativeAd, boolean mediaRequired, ViewGroup container, boolean flag, NativeFullScreenBackCallback closer) {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.nativeAd = nativeAd;
        this.mediaRequired = mediaRequired;
        this.container = container;
        this.flag = flag;
        this.closer = closer;
    }

    /**
     * NativeAdDestroyer starts only when owner.loaded is true and runs in the activity's
     * lifecycle scope. The back callback is removed on every click either way.
     */
    @Override
    public void onClick(View v) {
        NativeFullScreenAd owner2 = this.owner;
        if (owner2.loaded) {
            BuildersKt.launch(TaskQueue.lifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NativeAdDestroyer(owner2, this.callback, this.nativeAd, this.mediaRequired, this.container, this.flag).destroy(continuation));
        }
        // Back presses go to the activity again.
        this.closer.remove();
        Log.d("NativeFullScreenAd", "show: click closed");
    }
}
