package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Nested binding of a control tile's panel: only its root view.
public final class ControlPanelBinding implements ViewBinding {
    public final View root;

    public ControlPanelBinding(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
