/* Stand-in for a Material Components internal (not public in the served library) that the copied Material code calls. */
package endicon;

import android.view.View;
import android.widget.AutoCompleteTextView;

// The dropdown end icon, turned to match whether the popup shows (Material's DropdownMenuEndIconDelegate).
public final class DropdownIconDelegate {
    public final AutoCompleteTextView autoCompleteView;
    public final View icon;
    public boolean popupShowing;
    public boolean focused;

    public DropdownIconDelegate(AutoCompleteTextView autoCompleteView, View icon) {
        this.autoCompleteView = autoCompleteView;
        this.icon = icon;
    }

    /** Marks the icon activated while the text field has focus. */
    public void refreshState() {
        icon.setActivated(focused);
    }

    public void updateIcon(boolean showing) {
        icon.setRotation(showing ? 180f : 0f);
    }
}
