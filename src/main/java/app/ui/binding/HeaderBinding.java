package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Nested binding of a grid panel's header: only its root view.
public final class HeaderBinding implements ViewBinding {
    public final View root;

    public HeaderBinding(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
