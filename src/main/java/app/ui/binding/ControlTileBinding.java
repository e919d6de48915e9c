/*
 * Holds the views of a control tile for typed access, each assigned once in the constructor.
 * getRoot returns the ConstraintLayout root so callers can attach the tile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.controlcenter.custom.CustomSwitch;

import androidx.viewbinding.ViewBinding;

public final class ControlTileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final AppCompatImageView icon;
    /**
     * A nested binding rather than a single view; its own views are reached through it.
     */
    public final ControlPanelBinding panel;
    public final AppCompatTextView title;
    public final CustomSwitch toggle;
    public final RelativeLayout container;

    /**
     * Stores each argument as given, with no null checks.
     */
    public ControlTileBinding(ConstraintLayout root, FrameLayout frame, AppCompatImageView icon,
                              ControlPanelBinding panel, AppCompatTextView title,
                              CustomSwitch toggle, RelativeLayout container) {
        this.root = root;
        this.frame = frame;
        this.icon = icon;
        this.panel = panel;
        this.title = title;
        this.toggle = toggle;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
