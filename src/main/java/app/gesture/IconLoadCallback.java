/*
 * Handler callback whose fixed mode picks one UI update on the ControlCenterOverlay each time a
 * message arrives; the message itself is never read. Mode 2 clears and hides the header icon, mode
 * 1 applies the stored wallpaper bitmap as the panel background, and any other mode does nothing,
 * but every branch returns true so the message always counts as handled.
 */
package app.gesture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

public final class IconLoadCallback implements Handler.Callback {

    public final ControlCenterOverlay owner;
    /**
     * Set once in the constructor; every message runs the same branch.
     */
    public final int mode;

    public IconLoadCallback(ControlCenterOverlay owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final boolean handleMessage(Message message) {
        final ControlCenterOverlay self = owner;
        switch (mode) {
            case 2 -> {
                final ImageView icon = self.controlCenterView.header.icon;
                // Resource id 0 removes the current image before the view is hidden.
                icon.setImageResource(0);
                icon.setVisibility(View.GONE);
                return true;
            }
            case 1 -> {
                final Bitmap bitmap = self.wallpaperBitmap;
                // A null wallpaper leaves the existing background untouched.
                if (bitmap != null) self.controlCenterView.setBackground(bitmap);
                return true;
            }
            default -> {
                return true;
            }
        }
    }
}
