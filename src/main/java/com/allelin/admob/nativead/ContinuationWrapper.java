package com.allelin.admob.nativead;

import kotlin.coroutines.Continuation;

/**
 * One-shot hold on a native load's continuation: the first listener that answers (ad loaded or
 * load failed) resumes it and clears completion, so a later answer resumes nothing.
 */
public final class ContinuationWrapper {
    public Continuation completion;

    public ContinuationWrapper(Continuation completion) {
        this.completion = completion;
    }
}
