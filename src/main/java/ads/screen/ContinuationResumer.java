package ads.screen;

import app.coroutine.Continuation;
import coroutine.SafeContinuation;

import resumption.Resumer;

import runtime.Unit;

/**
 * Resumes the wrapped continuation with Unit. Every variant does the same, so the value only tells
 * instances apart.
 */
public final class ContinuationResumer implements AdRunnable {
    public final int variant;
    public final Continuation cont;

    /**
     * TogetherLoader.await uses variant 0.
     */
    public ContinuationResumer(int variant, SafeContinuation continuation) {
        this.variant = variant;
        this.cont = continuation;
    }

    @Override
    public final void run() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Continuation cont = this.cont;
        switch (variant) {
            case 0:
                Resumer.resume(unit, cont);
                return;
            case 1:
                Resumer.resume(unit, cont);
                return;
            case 2:
                Resumer.resume(unit, cont);
                return;
            default:
                Resumer.resume(unit, cont);
                return;
        }
    }
}
