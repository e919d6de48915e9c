/*
 * Holds a progress value capped at 100 and a shared fill paint for subclasses, and plays a short
 * scale pulse when progress reaches 100. The constructor builds the pulse animation and sizes the
 * paint's stroke from the screen width. setProgress and setColor change state and then invalidate
 * for a redraw.
 */
package widget.slider;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.calrinia.ioslauncher.R;

public abstract class PulsingProgressView extends View {
    public int progress;
    public final Paint paint;
    public final AnimatorSet pulseAnimator;

    public PulsingProgressView(Context context) {
        super(context);
        // Scales X and Y from 1.0 to 1.17 over 200 ms, and the one reverse repeat (mode 2) scales
        // back, so a pulse lasts about 400 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.17f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.17f));
        objectAnimator.setDuration(200);
        objectAnimator.setRepeatCount(1);
        objectAnimator.setRepeatMode(2);
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        objectAnimator.setInterpolator(decelerateInterpolator);
        this.pulseAnimator = new AnimatorSet();
        this.pulseAnimator.play(objectAnimator);
        // Tablets use half the screen width.
        int size = !context.getResources().getBoolean(R.bool.isTablet) ?
                context.getResources().getDisplayMetrics().widthPixels :
                context.getResources().getDisplayMetrics().widthPixels / 2;
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // For example, a 1080 px width gives a 5.4 px stroke.
        paint.setStrokeWidth(((float) size) / 200.0f);
        paint.setColor(Color.parseColor("#e0aaaaaa"));
    }

    public void setColor(final int i) {
        paint.setColor(i);
        invalidate();
    }

    public void setProgress(final int i) {
        // The check compares against the raw argument, so a value above 100 passes it even when
        // progress is already 100, and it can start the pulse again once the last one has ended.
        if (progress != i) {
            progress = Math.min(i, 100);
            invalidate();
            if (progress == 100 && !pulseAnimator.isRunning()) {
                pulseAnimator.start();
            }
        }
    }
}
