/*
 * Draws a vertical level bar as a rounded rectangle split into two colours at a height set by
 * progress. Each onDraw repaints an off-screen ARGB bitmap. It clears the bitmap, paints an opaque
 * rounded shape, then uses SRC_IN to paint the fill colour below the split and the empty colour
 * above it, and copies the result onto the view's canvas. setProgress and setCornerRadius store a
 * value and call invalidate to get that redraw.
 */
package widget.slider;

import E6.A_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class MaskedSliderView extends View {
    public Canvas maskCanvas;
    public Bitmap maskBitmap;
    public RectF bounds;
    public final int emptyColor;
    public final int fillColor;
    public float cornerRadius;
    public final PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    /**
     * Percent of the height, counted from the bottom, that is shown in fillColor.
     */
    public int progress = 40;
    public final Paint paint;
    public final Rect clipRect = new Rect();

    public MaskedSliderView(Context context, int size, int fillColor, int emptyColor) {
        super(context);
        this.emptyColor = emptyColor;
        // A size of 0 falls back to the value from A_2.C; any other size is used as given.
        int defaultSize = size == 0 ? A_2.C(context) : size;
        this.fillColor = fillColor;
        float sizeValue = defaultSize;
        // The corner radius scales with size: a size of 1080 gives 9.24 × 1080 / 180 = 55.44 px.
        this.cornerRadius = (9.24f * sizeValue) / 180.0f;
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }

    @Override // android.view.View
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        // The mask is rebuilt only when missing or when the width or height changes.
        // createBitmap needs a positive width and height here.
        if (bounds == null || maskBitmap == null || maskBitmap.getHeight() != getHeight()
                || maskBitmap.getWidth() != getWidth()) {
            // Putting the pivot at the centre makes any scale applied to the view act around its
            // middle.
            setPivotX(((float) getWidth()) / 2.0f);
            setPivotY(((float) getHeight()) / 2.0f);
            bounds = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            paint.setColor(ViewCompat.MEASURED_STATE_MASK);
            maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
        // Wiping the bitmap first stops the previous frame's split from showing through.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        paint.setXfermode(null);
        paint.setColor(-1);
        maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        // With progress 40 and a height of 200, (1 − 0.4) × 200 = 120, so rows 120–200 (the bottom
        // 40%) get fillColor and rows 0–120 get emptyColor.
        int height = (int) (((1.0f - ((float) progress) / 100) * ((float) getHeight())));
        // SRC_IN keeps only the parts of each band that lie over the opaque rounded shape, so the
        // corners stay transparent.
        paint.setXfermode(xferMode);
        paint.setColor(fillColor);
        clipRect.set(0, height, getWidth(), getHeight());
        maskCanvas.drawRect(clipRect, paint);
        paint.setColor(emptyColor);
        clipRect.set(0, 0, getWidth(), height);
        maskCanvas.drawRect(clipRect, paint);
        // A null paint copies the finished mask unchanged at the view's top-left corner.
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, null);
    }

    public void setCornerRadius(final float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setProgress(final int value) {
        progress = value;
        invalidate();
    }
}
