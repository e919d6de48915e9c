package n5;

import kotlin.coroutines.Continuation;

/** A request to start the ads SDK: the continuation told whether the SDK is ready. */
public final class AdRequest {
    public final Continuation<Object> completion;

    public AdRequest(Continuation<Object> completion) {
        this.completion = completion;
    }
}
