/*
 * A back-press handler whose callback does nothing, so while it is enabled it swallows every back
 * press.
 */
package app.splash;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    // Back presses are ignored.
    @Override
    public final void handleOnBackPressed() {
    }
}
