/*
 * Gives typed access to a panel's root, frame, icon and scrolling view, all fixed at construction;
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.ioslauncher.controlcenter.custom.CustomScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final AppCompatImageView icon;

    public final CustomScrollView scrollView;

    /**
     * The scroll view arrives as the rows parameter and is kept under the name scrollView.
     */
    public ScrollPanelBinding(ConstraintLayout root, FrameLayout frame,
                               AppCompatImageView icon, CustomScrollView rows) {
        this.root = root;
        this.frame = frame;
        this.icon = icon;

        this.scrollView = rows;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
