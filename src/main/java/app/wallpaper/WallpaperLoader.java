package app.wallpaper;

import android.os.Handler;

import app.gesture.ControlCenterOverlay;

/** Background job that decodes the panel wallpaper and reports to the handler. */
public final class WallpaperLoader implements Runnable {
    public final ControlCenterOverlay overlay;
    public final int state;
    public final Handler handler;

    public WallpaperLoader(ControlCenterOverlay overlay, int state, Handler handler) {
        this.overlay = overlay;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public void run() {
        overlay.loadBgImage(state, handler);
    }
}
