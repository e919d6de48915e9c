/*
 * Starts several LoadSteps at once and waits for them together. Each step gets a callback that
 * flips its own boolean state flow to true, and the flows are merged into one combined flow.
 * loadAll launches two coroutines on a main-dispatcher scope, a collector and a second coroutine
 * that receives the collector's job and the completion callback, then starts each step in list
 * order. await wraps loadAll so a coroutine can suspend until that callback resumes it.
 */
package ads.screen;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

import combine.CombinedFlow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

import helpers.AdHelper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;


public final class TogetherLoader {
    public final List loaders;
    public final long timeoutMillis;
    public final CoroutineScope scope;
    public final ArrayList loadStates;
    public final CombinedFlow combinedLoadStates;

    public TogetherLoader(List list, long timeoutMillis) {
        Intrinsics.checkNotNullParameter(list, "loaders");
        this.loaders = list;
        this.timeoutMillis = timeoutMillis;
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // Every coroutine launched by loadAll runs on the main dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // One "loaded" flag per loader, all starting as false.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (LoadStep loadStep : (Iterable<LoadStep>) list) {
            Boolean notLoaded = Boolean.FALSE;
            arrayList.add(StateFlowKt.MutableStateFlow(notLoaded));
        }
        this.loadStates = arrayList;
        // The array keeps loader order, so element i of the combined input is the flag of loader
        // i, matching the index each LoadTogetherCallback uses.
        Flow[] flows = (Flow[]) ((Collection) CollectionsKt.toList(this.loadStates)).toArray(new Flow[0]);
        this.combinedLoadStates = new CombinedFlow(flows, 1);
    }

    /**
     * If the continuation was resumed before getOrThrow is called, the value comes back and Unit
     * is returned without suspending; otherwise COROUTINE_SUSPENDED is handed up to the caller.
     */
    public final Object await(Continuation continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        loadAll(new ContinuationResumer(0, safeContinuation));
        Object objA = safeContinuation.getOrThrow();
        if (objA == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objA;
        }
        return Unit.INSTANCE;
    }

    /** loadAll under the name the language screen calls it. */
    public final void start(AdCallback callback) {
        loadAll(callback);
    }

    public final void loadAll(AdCallback adRunnable) {
        List list = this.loaders;
        // With no loaders there is nothing to wait for, so the callback runs at once and no
        // coroutine is launched.
        if (list.isEmpty()) {
            adRunnable.run();
            return;
        }
        CollectLoadingCoroutine collectLoadingCoroutine = new CollectLoadingCoroutine(this, adRunnable, null);
        CoroutineScope scope = this.scope;
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectLoadingCoroutine);
        // invokeOnCompletion fires on normal completion, failure or cancellation, so the debug
        // line is written in every case.
        job.invokeOnCompletion(AdsLogger.loadLogger);
        // Launched after the collector because it needs the collector's job.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTogetherCoroutine(this, job, adRunnable, null));
        int r1 = 0;
        // Steps start only after both coroutines are launched. A state flow keeps its latest
        // value, so a step that finishes immediately is still seen as loaded.
        for (Object obj : list) {
            int r2 = r1 + 1;
            // An index that wrapped past Integer.MAX_VALUE into negatives is rejected with an
            // exception.
            if (r1 < 0) {
                AdHelper.throwIndexOverflow();
                throw null;
            }
            ((LoadStep) obj).start(new LoadTogetherCallback(r1, this));
            r1 = r2;
        }
    }
}
