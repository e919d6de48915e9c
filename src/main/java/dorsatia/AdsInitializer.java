/*
 * Coordinates one start-up job per instance and answers each request through its completion. While
 * a start is running, further calls launch AdsSettingsContinuation on the IO dispatcher instead.
 * Once initialized has been set, which SetInitializedContinuation does, requests resume with TRUE
 * at once. Otherwise, initializing is set and MobileDorsaTiaCoroutine is launched.
 */
package dorsatia;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import n5.AdRequest;
import util.AdConstants;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.datastore.ConfigListener;
import sdk.SdkInitializer;

public final class AdsInitializer implements SdkInitializer {

    public Job initJob;

    public boolean initializing;
    public boolean initialized;

    public AdsInitializer() {
    }

    @Override
    public final void initialize(Context context, AdRequest request) {
        if (this.initializing) {
            // Touches the dispatcher holder before launching
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsSettingsContinuation(this, request));
            return;
        }

        if (this.initialized) {
            Boolean result = Boolean.TRUE;
            AdConstants.resume(result, request.completion);
            return;
        }

        // Set before launching, so that calls arriving while the job runs take the first branch.
        this.initializing = true;

        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MobileDorsaTiaCoroutine(context, this, request));
        ConfigListener listener = new ConfigListener(this, 8);
        // A ConfigListener built with this instance and 8 runs when the job ends, whether it
        // completes, fails or is cancelled.
        job.invokeOnCompletion(listener);
        this.initJob = job;
    }
}
