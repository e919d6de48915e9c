package app.controlui;

import com.calrinia.ioslauncher.util.AnimMode;

/**
 * Told the chosen animation mode. The style dialog passes FADE, SLIDE or NONE.
 */
public interface AnimModeListener {
    void updateAnimMode(AnimMode animMode);
}
