/*
 * AdCallback whose two methods do nothing; EMPTY serves loads no caller waits on.
 */
package app.nativeads;

import ads.screen.AdCallback;

public final class NoOpLoadCallback implements AdCallback {
    @Override
    public void onAdComplete() {
    }

    public static final NoOpLoadCallback EMPTY = new NoOpLoadCallback();

    @Override
    public void onComplete() {
    }
}
