/*
 * Keeps the suspended state of LoadingFlowCollector.emit so it can be resumed. On resumption it
 * saves the result, sets the top bit of label, and re-enters emit with false and itself.
 */
package ads.screen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public LoadingFlowCollector collector;
    public Object result;
    public int label;
    public final LoadingFlowCollector owner;

    public SuspendWrapper(LoadingFlowCollector loadingFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = loadingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.emit(false, this);
    }
}
