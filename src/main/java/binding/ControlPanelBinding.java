/*
 * Plain holder for the recorder app picker's root, back and done views and progress bar. It does
 * not implement ViewBinding, so the caller passes in every view.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

// Views of the recorder app picker screen.
public final class ControlPanelBinding {
    public final View root;
    public final View btnBack;
    public final View btnDone;
    public final ProgressBar progressBar;

    public ControlPanelBinding(View root, View btnBack, View btnDone, ProgressBar progressBar) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.progressBar = progressBar;
    }
}
