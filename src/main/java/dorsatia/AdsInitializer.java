package dorsatia;

import android.content.Context;
import ads.AdConstants;
import ads.AdRequest;
import coroutines.CoroutineScopes;
import coroutines.DispatcherPool;
import coroutines.LaunchedJob;
import app.datastore.ConfigListener;
import dispatch.IoDispatcher;
import scheduling.SchedulerDispatcher;
import sdk.SdkInitializer;

public final class AdsInitializer implements SdkInitializer {

    public LaunchedJob initJob;

    public boolean initializing;
    public boolean initialized;

    public AdsInitializer() {
    }

    @Override
    public final void initialize(Context context, AdRequest request) {
        if (this.initializing) {
            // Touches the dispatcher holder before launching
            SchedulerDispatcher scheduler = DispatcherPool.scheduler;
            com.google.android.gms.common.internal.t_2.u(CoroutineScopes.scopeOf(IoDispatcher.dispatcher), null, null, new AdsSettingsContinuation(this, request, null), 3);
            return;
        }

        if (this.initialized) {
            Boolean result = Boolean.TRUE;
            AdConstants.deliver(result, request.completion);
            return;
        }

        this.initializing = true;

        LaunchedJob job = com.google.android.gms.common.internal.t_2.u(CoroutineScopes.scopeOf(DispatcherPool.background), null, null, new MobileDorsaTiaCoroutine(context, this, request, null), 3);
        ConfigListener listener = new ConfigListener(this, 8);
        job.invokeOnCompletion(listener);
        this.initJob = job;
    }
}
