/*
 * Holds the load-action page's root and its three children. inflate creates the layout and hands
 * it to bind, which looks up each child by id. bind throws if any child is missing, so a binding
 * it returns always has all four views non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the load-action page (layout 0x7f0d00e4): background, progress and text. */
public final class LoadActionPageBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final ProgressBar loadingView;
    public final TextView title;

    private LoadActionPageBinding(ConstraintLayout root, ImageView background, ProgressBar loadingView, TextView title) {
        this.root = root;
        this.background = background;
        this.loadingView = loadingView;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LoadActionPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The layout is inflated without attaching, and is added below only when asked. So the
        // returned binding wraps the layout's own root, never the parent. A null parent with
        // attach true fails at addView.
        View view = inflater.inflate(2131558628, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LoadActionPageBinding bind(View view) {
        // id is reassigned before each lookup, so when one fails the exception names the exact id
        // that was not found.
        int id = 2131361936;
        ImageView background = view.findViewById(id);
        if (background != null) {
            id = 2131362273;
            ProgressBar loadingView = view.findViewById(id);
            if (loadingView != null) {
                id = 2131362625;
                TextView title = view.findViewById(id);
                if (title != null) {
                    // The root is cast to ConstraintLayout, so a layout with any other root fails
                    // here with a ClassCastException.
                    return new LoadActionPageBinding((ConstraintLayout) view, background, loadingView, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
