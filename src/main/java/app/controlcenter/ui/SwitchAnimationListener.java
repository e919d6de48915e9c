/*
 * Finishes a CustomSwitch animation by swapping which of its two images is visible; the mode fixed
 * at construction picks the end state.
 */
package app.controlcenter.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calrinia.ioslauncher.controlcenter.custom.CustomSwitch;

public final class SwitchAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final CustomSwitch switchView;

    public SwitchAnimationListener(CustomSwitch customSwitch, int mode) {
        this.mode = mode;
        this.switchView = customSwitch;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        CustomSwitch customSwitch = this.switchView;
        // Modes 0 and 2 end showing onImage, and mode 1 and every other value end showing
        // offImage. The hidden image is set INVISIBLE (4) rather than GONE, so it keeps its layout
        // space.
        switch (i) {
            case 0:
                super.onAnimationEnd(animator);
                customSwitch.onImage.setVisibility(0);
                customSwitch.offImage.setVisibility(4);
                break;
            case 1:
                super.onAnimationEnd(animator);
                customSwitch.onImage.setVisibility(4);
                customSwitch.offImage.setVisibility(0);
                break;
            case 2:
                super.onAnimationEnd(animator);
                customSwitch.onImage.setVisibility(0);
                customSwitch.offImage.setVisibility(4);
                break;
            default:
                super.onAnimationEnd(animator);
                customSwitch.onImage.setVisibility(4);
                customSwitch.offImage.setVisibility(0);
                break;
        }
    }
}
