/*
 * Adapts an ad-completion callback to a coroutine: when the ad work completes, it resumes the
 * stored continuation with Unit.
 */
package ads.screen;

import kotlin.coroutines.Continuation;


import kotlin.Unit;

public final class ContinuationResumer implements AdCallback {
    public final int variant;
    public final Continuation cont;

    /**
     * TogetherLoader.await uses variant 0, the splash's wait for consent variant 1.
     */
    public ContinuationResumer(int variant, Continuation continuation) {
        this.variant = variant;
        this.cont = continuation;
    }

    @Override
    public final void onAdComplete() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Continuation cont = this.cont;
        // Every branch does the same thing, so the variant value never changes the outcome. The
        // continuation may be resumed only once, so onAdComplete must be called at most once per
        // instance.
        switch (variant) {
            case 0:
                cont.resumeWith(unit);
                return;
            case 1:
                cont.resumeWith(unit);
                return;
            case 2:
                cont.resumeWith(unit);
                return;
            default:
                cont.resumeWith(unit);
                return;
        }
    }
}
