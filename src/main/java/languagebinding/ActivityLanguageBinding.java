/*
 * Holds the views of one inflated layout and finds them by id. inflate never attaches during
 * inflation: it adds the view to parent afterwards only when attach is set, then passes the view
 * to bind. bind looks up each required child in a fixed order and stops at the first one that is
 * missing, naming it in a NullPointerException. When every child is found, bind casts the root to
 * ConstraintLayout and wraps the toolbar child through ToolbarBinding.bind.
 */
package languagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the language screen (layout 0x7f0d0021); languageList is recyclerView. */
public final class ActivityLanguageBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainerBottom;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView backButton;
    public final TextView doneBtn;
    public final TextView doneButtonTop;
    public final TextView label;
    public final RecyclerView recyclerView;
    /**
     * This is the same object as recyclerView, because the constructor stores that one argument in
     * both fields.
     */
    public final RecyclerView languageList;
    public final FrameLayout loadingView;

    public ActivityLanguageBinding(ConstraintLayout root, FrameLayout adContainerBottom, ToolbarBinding toolbar,
                                   AppCompatImageView backButton, TextView doneBtn, TextView doneButtonTop, TextView label,
                                   RecyclerView recyclerView, FrameLayout loadingView) {
        this.root = root;
        this.adContainerBottom = adContainerBottom;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.doneBtn = doneBtn;
        this.doneButtonTop = doneButtonTop;
        this.label = label;
        this.recyclerView = recyclerView;
        this.languageList = recyclerView;
        this.loadingView = loadingView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing false lets parent supply layout params without the inflater attaching the view.
        // When attach is true, parent must not be null, or addView throws.
        View view = inflater.inflate(2131558433, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLanguageBinding bind(View view) {
        // id is reassigned before each lookup, so when the throw below runs it holds the id of the
        // first view that was not found.
        int id = 2131361880;
        FrameLayout adContainerBottom = view.findViewById(id);
        if (adContainerBottom != null) {
            id = 2131361923;
            View toolbar = view.findViewById(id);
            if (toolbar != null) {
                id = 2131361932;
                AppCompatImageView backButton = view.findViewById(id);
                if (backButton != null) {
                    id = 2131362090;
                    TextView doneBtn = view.findViewById(id);
                    if (doneBtn != null) {
                        id = 2131362091;
                        TextView doneButtonTop = view.findViewById(id);
                        if (doneButtonTop != null) {
                            id = 2131362232;
                            TextView label = view.findViewById(id);
                            if (label != null) {
                                id = 2131362239;
                                RecyclerView recyclerView = view.findViewById(id);
                                if (recyclerView != null) {
                                    id = 2131362273;
                                    FrameLayout loadingView = view.findViewById(id);
                                    if (loadingView != null) {
                                        // The cast assumes the layout's root is a
                                        // ConstraintLayout; a root of any other type throws
                                        // ClassCastException here.
                                        return new ActivityLanguageBinding((ConstraintLayout) view, adContainerBottom,
                                                ToolbarBinding.bind(toolbar), backButton, doneBtn, doneButtonTop, label,
                                                recyclerView, loadingView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name text. If no resource has that
        // id, it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
