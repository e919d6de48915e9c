package dorsatia;

import ads.AdConstants;
import ads.AdRequest;
import continuation.Completion;
import core.NoResult;
import app.coroutines.job.ActionScope;
import functions.SuspendFunction2;
import suspending.SuspendBlock;

public final class SetInitializedContinuation extends SuspendBlock implements SuspendFunction2 {

    @Override
    public final Completion create(Object value, Completion completion) {
        return new SetInitializedContinuation(initializer, enabled, callback, completion);
    }

    public final AdsInitializer initializer;
    public final boolean enabled;
    public final AdRequest callback;

    public SetInitializedContinuation(AdsInitializer initializer, boolean enabled, AdRequest request, Completion continuation) {
        super(2, continuation);
        this.initializer = initializer;
        this.enabled = enabled;
        this.callback = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetInitializedContinuation)create((ActionScope)scope, (Completion)completion)).invokeSuspend(NoResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.c_2.z(result);
        this.initializer.initialized = this.enabled;
        AdRequest request = this.callback;
        Boolean value = this.enabled;
        AdConstants.deliver(value, request.completion);
        return NoResult.INSTANCE;
    }
}
