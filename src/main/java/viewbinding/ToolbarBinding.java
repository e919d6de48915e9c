/*
 * Wraps the inflated layout root as a typed LinearLayout field: inflate builds the view and hands
 * it to bind, which checks it and casts it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** View binding of the apply-language screen (layout 0x7f0d00e2, a LinearLayout root). */
public final class ToolbarBinding {
    public final LinearLayout root;

    private ToolbarBinding(LinearLayout root) {
        this.root = root;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates with attach false and adds the view to parent itself only when attach is true,
        // so parent must be non-null in that case.
        View view = inflater.inflate(2131558626, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ToolbarBinding bind(View view) {
        // A null view fails here; a root that is not a LinearLayout fails the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarBinding((LinearLayout) view);
    }
}
