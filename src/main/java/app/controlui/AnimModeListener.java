/*
 * Callback that the style dialog's click handler uses to report the chosen AnimationType.
 */
package app.controlui;

import com.calrinia.ioslauncher.util.AnimationType;

public interface AnimModeListener {
    void updateAnimMode(AnimationType animMode);
}
