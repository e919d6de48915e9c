/*
 * Adapts a ResultCallback to an AdCallback: every kind and every result value end in one
 * onAdRewarded call, so isSuccess has no effect on what is forwarded.
 */
package ads2;

import ads.screen.AdCallback;
import ads.screen.ResultCallback;

public final class ShowCompleteCallback implements ResultCallback {
    public final int kind;
    public final AdCallback callback;

    public ShowCompleteCallback(AdCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean isSuccess) {
        switch (kind) {
            case 0:
                callback.onAdRewarded();
                break;
            case 1:
                callback.onAdRewarded();
                break;
            default:
                callback.onAdRewarded();
                break;
        }
    }
}
