/*
 * Pairs a ConstraintLayout root with one ImageView; neither field changes after construction, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImagePanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;

    public ImagePanelBinding(ConstraintLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
