/* Stand-in for a Material Components internal (not public in the served library) that the copied Material code calls. */
package endicon;

import android.view.View;

// The clear-text end icon, shown or hidden with a fade (Material's ClearTextEndIconDelegate).
public final class ClearIconDelegate {
    public final View icon;

    public ClearIconDelegate(View icon) {
        this.icon = icon;
    }

    /** Whether the icon shows now. */
    public boolean getState() {
        return icon.getVisibility() == View.VISIBLE;
    }

    public void applyState(boolean show) {
        animateIcon(show);
    }

    public void animateIcon(boolean show) {
        icon.setVisibility(View.VISIBLE);
        icon.animate().alpha(show ? 1f : 0f).withEndAction(() -> icon.setVisibility(show ? View.VISIBLE : View.GONE)).start();
    }
}
