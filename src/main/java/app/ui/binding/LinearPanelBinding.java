/*
 * Gives typed access to one panel layout's views under a ConstraintLayout root. Each view is set
 * once in the constructor and never replaced, and getRoot returns the root for attaching the
 * panel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView label;
    public final LinearLayout container;

    /**
     * Icon and badge share a type, so swapping those two arguments compiles but binds the wrong
     * views.
     */
    public LinearPanelBinding(ConstraintLayout root, FrameLayout frame, AppCompatImageView icon,
                               AppCompatImageView badge, AppCompatTextView label,
                               LinearLayout container) {
        this.root = root;
        this.frame = frame;
        this.icon = icon;
        this.badge = badge;
        this.label = label;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
