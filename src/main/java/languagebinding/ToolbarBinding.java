package languagebinding;

import android.view.View;

/** View binding of the language screen's toolbar include (back button, title, top Done button). */
public final class ToolbarBinding {
    public final View root;

    private ToolbarBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ToolbarBinding(view);
    }
}
