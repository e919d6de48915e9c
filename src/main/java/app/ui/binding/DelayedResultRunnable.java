package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Nested binding of a grid panel's footer: only its root view.
public final class DelayedResultRunnable implements ViewBinding {
    public final View root;

    public DelayedResultRunnable(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
