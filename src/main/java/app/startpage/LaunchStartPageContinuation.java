/*
 * Holds the continuation state for the suspending AdHelper.launchStartPage. On resume it stores
 * the incoming result, sets the top bit of resultFlags, and calls launchStartPage again with
 * itself as the continuation.
 */
package app.startpage;

import app.ui.binding.ActionPageBinding;
import helpers.AdHelper;

import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchStartPageContinuation extends ContinuationImpl {
    public ActionPageBinding binding;
    public Job job;
    public Object result;
    public int resultFlags;

    public LaunchStartPageContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving any lower bits of resultFlags
        // intact.
        this.resultFlags |= Integer.MIN_VALUE;
        return AdHelper.launchStartPage(null, false, 0L, this);
    }
}
