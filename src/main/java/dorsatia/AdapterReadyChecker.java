package dorsatia;

import ads.AdConstants;
import continuation.CancellableCompletion;
import continuation.Completion;
import app.init.AdapterStatusProvider;
import init.InitState;
import app.init.InitStateProvider;
import java.util.Collection;

public final class AdapterReadyChecker {

    public final Completion continuation;

    public AdapterReadyChecker(CancellableCompletion cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    // Delivers true as soon as at least one adapter reports READY
    public final void checkReady(AdapterStatusProvider adapterStatusProvider) {
        Collection values = adapterStatusProvider.getAdapterStatusMap().values();
        boolean anyReady = false;
        for (Object status : values) {
            if (((InitStateProvider) status).getInitializationState() == InitState.READY) {
                anyReady = true;
                break;
            }
        }
        AdConstants.deliver(anyReady, this.continuation);
    }
}
