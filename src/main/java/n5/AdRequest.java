package n5;

import kotlin.coroutines.Continuation;

/** A request to start the ads SDK: the continuation told whether the SDK is ready. */
public final class AdRequest {
    public final Continuation<? super Boolean> completion;

    public AdRequest(Continuation<? super Boolean> completion) {
        this.completion = completion;
    }
}
