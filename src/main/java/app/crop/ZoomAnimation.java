package app.crop;

import com.yalantis.ucrop.view.GestureCropImageView;

/** Double-tap zoom of the crop view: eases from the current scale by deltaScale over 200 ms around the focus. */
public final class ZoomAnimation implements Runnable {
    private final GestureCropImageView view;
    private final float startScale, deltaScale, focusX, focusY;
    private final long startTime = System.currentTimeMillis();

    public ZoomAnimation(GestureCropImageView view, float startScale, float deltaScale, float focusX, float focusY) {
        this.view = view;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        float t = Math.min(1f, (System.currentTimeMillis() - startTime) / 200f);
        float eased = 1f - (1f - t) * (1f - t);
        view.zoomInImage(startScale + deltaScale * eased, focusX, focusY);
        if (t < 1f) view.post(this);
    }
}
