/*
 * Kotlin suspend block that records the start-up outcome on an AdsInitializer and hands the same
 * Boolean to the request's completion. create copies the captured initializer, flag and request
 * into a fresh instance, and invoke builds one and runs it at once. invokeSuspend then does all of
 * its work in one step, without suspending.
 */
package dorsatia;

import kotlin.ResultKt;
import n5.AdRequest;
import util.AdConstants;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetInitializedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetInitializedContinuation(initializer, enabled, callback, completion);
    }

    public final AdsInitializer initializer;
    public final boolean enabled;
    public final AdRequest callback;

    public SetInitializedContinuation(AdsInitializer initializer, boolean enabled, AdRequest request, Continuation continuation) {
        super(2, continuation);
        this.initializer = initializer;
        this.enabled = enabled;
        this.callback = request;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SetInitializedContinuation)create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before any state changes.
        ResultKt.throwOnFailure(result);
        // Storing false here means later initialize calls do not take the already-initialized
        // shortcut.
        this.initializer.initialized = this.enabled;
        AdRequest request = this.callback;
        Boolean value = this.enabled;
        AdConstants.resume(value, request.completion);
        return Unit.INSTANCE;
    }
}
