package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Nested binding of a grid panel's body: only its root view.
public final class BodyBinding implements ViewBinding {
    public final View root;

    public BodyBinding(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
