/*
 * Holds the views of a grid panel under a ConstraintLayout root, each assigned once in the
 * constructor. Two fields are nested bindings, and one holds a DelayedResultRunnable instead of a
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class GridPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frame;
    public final FrameLayout secondaryFrame;
    public final HeaderBinding header;
    public final BodyBinding body;
    public final DelayedResultRunnable footer;
    public final TextView label;

    /**
     * Stores each argument as given, with no null checks, so a null argument stays null in its
     * field.
     */
    public GridPanelBinding(ConstraintLayout root, FrameLayout frame, FrameLayout secondaryFrame,
                             HeaderBinding header, BodyBinding body, DelayedResultRunnable footer,
                             TextView label) {
        this.root = root;
        this.frame = frame;
        this.secondaryFrame = secondaryFrame;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
