/*
 * A vertical slider made of a full-size TintedSliderView with an icon pinned bottom-centre, on a
 * rounded dark background. setProgress clamps to 0..100 before handing the value to the inner
 * view, and getProgress reads it back. Press and long press only animate scale, and the listener
 * fields are public so other code can set them.
 */
package widget.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.controlcenter.panel.ControlCenterView;
import callbacks.SliderListener;

/** A vertical brightness or volume slider of the panel: a TintedSliderView with an icon. */
public class VerticalSliderView extends FrameLayout {

    public final TintedSliderView progressView;
    public final ImageView icon;
    public PermissionListener permissionListener;
    public SliderListener sliderListener;
    public int progressStart;

    public VerticalSliderView(Context context, int iconRes) {
        super(context);
        progressView = new TintedSliderView(context);
        addView(progressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        GradientDrawable bg = new GradientDrawable();
        // The 24 dp radius is scaled by density; at density 3 that is 72 px.
        bg.setCornerRadius(24f * getResources().getDisplayMetrics().density);
        bg.setColor(Color.parseColor("#99000000"));
        setBackground(bg);
    }

    /** Progress in percent, 0..100. */
    public void setProgress(int progress) {
        // Clamps first, so 130 becomes 100 and -5 becomes 0.
        progressView.setProgress(Math.max(0, Math.min(100, progress)));
    }

    public int getProgress() {
        return progressView.getProgress();
    }

    /**
     * Casts the background, so this holds only while the GradientDrawable set in the constructor
     * is still the background.
     */
    public void setBackgroundTint(int color) {
        ((GradientDrawable) getBackground()).setColor(color);
    }

    /** Touch-down feedback. */
    public void onPressed() {
        animate().scaleX(1.05f).scaleY(1.05f).setDuration(100L).withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(100L).start()).start();
    }

    /** Long press: the slider grows over the panel until the next touch. */
    public void showExpanded(ControlCenterView panel) {
        panel.setDisTouch(false);
        // Grows to 130% over 200 ms and is not scaled back here; onPressed ends at scale 1, so a
        // later press restores the size.
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(200L).start();
    }
}
