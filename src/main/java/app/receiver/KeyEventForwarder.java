/*
 * Forwards superDispatchKeyEvent from KeyEventCallback to the ActivityDelegate's dispatchKeyEvent
 * and returns its result unchanged.
 */
package app.receiver;

import android.view.KeyEvent;

import keyevent.KeyEventCallback;

public final class KeyEventForwarder implements KeyEventCallback {
    public final ActivityDelegate host;

    public KeyEventForwarder(ActivityDelegate delegate) {
        this.host = delegate;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return host.dispatchKeyEvent(keyEvent);
    }
}
