/*
 * Implements AdCallback with both methods doing nothing, for callers that need a non-null
 * callback; the int constructor ignores its argument.
 */
package ads2;

import ads.screen.AdCallback;

public final class NoOpAdCallback implements AdCallback {
    @Override // ads.screen.AdCallback
    public void onAdComplete() {
    }

    public NoOpAdCallback(int i) {
    }

    @Override // ads.screen.AdCallback
    public void onAdRewarded() {
    }

    public NoOpAdCallback() {
    }
}
