/*
 * A FrameLayout that fills itself with one MaskedSliderView and forwards progress to it. It holds
 * a progress listener and a start value that other code sets and reads. It gives press feedback by
 * shrinking briefly, and shows itself while calling the panel's setDisTouch(false).
 */
package widget.slider;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.controlcenter.panel.ControlCenterView;
import callbacks.OnProgressChangeListener;

/** An expanded (long-pressed) slider: a MaskedSliderView and where its progress goes. */
public final class BigSliderView extends FrameLayout {
    private final MaskedSliderView progressBig;
    private OnProgressChangeListener onProgressChange;
    /**
     * Stays 0 until setProgressStart is called.
     */
    private int progressStart;

    public BigSliderView(Context context) {
        super(context);
        // Built once, with 0 and two colours parsed from fixed ARGB strings, and sized to fill
        // this view.
        progressBig = new MaskedSliderView(context, 0, Color.parseColor("#e0ffffff"), Color.parseColor("#99000000"));
        addView(progressBig, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MaskedSliderView getProgressBig() {
        return progressBig;
    }

    public OnProgressChangeListener getOnProgressChange() {
        return onProgressChange;
    }

    public void setOnProgressChange(OnProgressChangeListener listener) {
        onProgressChange = listener;
    }

    public int getProgressStart() {
        return progressStart;
    }

    public void setProgressStart(int start) {
        progressStart = start;
    }

    /**
     * Passes the value through unclamped, unlike VerticalSliderView.setProgress.
     */
    public void setProgress(int progress) {
        progressBig.setProgress(progress);
    }

    public void onPressed() {
        // Scales to 97% over 100 ms; the end action then starts a second 100 ms animation back to
        // full size, about 200 ms in all.
        animate().scaleX(0.97f).scaleY(0.97f).setDuration(100L).withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(100L).start()).start();
    }

    public void showExpanded(ControlCenterView panel) {
        setVisibility(VISIBLE);
        panel.setDisTouch(false);
    }
}
