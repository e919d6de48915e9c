/*
 * Draws a rounded vertical level bar in fixed colours: translucent white below the split set by
 * progress and translucent black above it. Each onDraw clears an off-screen bitmap, paints the
 * rounded shape, paints both bands with SRC_IN so they stay inside it, and copies the bitmap to
 * the view. setProgress and setRa store a value and call invalidate.
 */
package widget.slider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.calrinia.ioslauncher.R;

public final class TintedSliderView extends View {
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    public RectF bounds;
    public float cornerRadius;
    public final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public int progress = 40;
    public final Paint paint;
    public final Rect clipRect = new Rect();

    public TintedSliderView(Context context) {
        super(context);
        // Tablets size the corner from half the screen width.
        int size = context.getResources().getBoolean(R.bool.isTablet) ?
                context.getResources().getDisplayMetrics().widthPixels / 2 :
                context.getResources().getDisplayMetrics().widthPixels;
        // A 1080 px width gives 9.24 × 1080 / 180 = 55.44 px; a tablet 1600 px wide uses 800 and
        // gets 41.07 px.
        this.cornerRadius = (9.24f * ((float) size)) / 180.0f;
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        // Once bounds is set, the bitmap was created in the same block. After that a height or
        // width change rebuilds it.
        if (this.bounds == null || (this.maskBitmap != null && (this.maskBitmap.getHeight() != getHeight() || this.maskBitmap.getWidth() != getWidth()))) {
            setPivotX(((float) getWidth()) / 2.0f);
            setPivotY(((float) getHeight()) / 2.0f);
            this.bounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            this.maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(this.maskBitmap);
            paint.setColor(ViewCompat.MEASURED_STATE_MASK);
            this.maskCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, paint);
        }
        // Wiping the bitmap first stops the previous frame's split from showing through.
        this.maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        paint.setXfermode(null);
        paint.setColor(-1);
        this.maskCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, paint);
        // Progress 75 on a 400 px view gives (1 − 0.75) × 400 = 100, so the bottom 300 px are
        // white-tinted and the top 100 px dark.
        int height = (int) (((1.0f - ((float) this.progress) / 100) * ((float) getHeight())));
        // SRC_IN paints only over pixels the rounded shape made opaque, so the corners stay
        // transparent.
        paint.setXfermode(this.xferMode);
        paint.setColor(Color.parseColor("#e0ffffff"));
        this.clipRect.set(0, height, getWidth(), getHeight());
        this.maskCanvas.drawRect(this.clipRect, paint);
        paint.setColor(Color.parseColor("#99000000"));
        this.clipRect.set(0, 0, getWidth(), height);
        this.maskCanvas.drawRect(this.clipRect, paint);
        canvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, null);
    }

    /**
     * The value is not clamped. For example, 120 puts the split at −0.2 × height, so the whole bar
     * shows the white tint.
     */
    public void setProgress(final int i) {
        this.progress = i;
        invalidate();
    }

    /**
     * Replaces the radius set in the constructor; the next draw uses it for the rounded shape.
     */
    public void setRa(final float f) {
        this.cornerRadius = f;
        invalidate();
    }
}
