/*
 * Full-screen loading dialog that shows the dlg_loading layout on a window painted entirely in the
 * app's primary color, including the status and navigation bars.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.calrinia.ioslauncher.R;

public final class FullscreenDialog extends Dialog {
    public FullscreenDialog(Context context) {
        super(context, android.R.style.Theme_Material_NoActionBar_Fullscreen);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dlg_loading);
        // getWindow may return null, in which case only the content layout is applied.
        Window window = this.getWindow();
        if (window != null) {
            window.addFlags(Integer.MIN_VALUE);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
            // directions.
            int matchParent = -1;
            window.setLayout(matchParent, matchParent);
            // One color fills the background, the navigation bar and the status bar, so the screen
            // shows a single surface.
            int color = this.getContext().getColor(R.color.colorPrimary);
            window.setBackgroundDrawable(new ColorDrawable(color));
            window.setNavigationBarColor(color);
            window.setStatusBarColor(color);
            // Display cutout mode exists only from API 28; the dialog also covers the cutout area.
            if (Build.VERSION.SDK_INT >= 28) {
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        }

    }
}
