/*
 * Draws an antialiased, filled circle centred in the view, with a grey shadow around it; callers
 * recolour it by setting the colour of shadowPaint and invalidating.
 */
package app.controlcenter.ui;

import app.coroutines.job.ImageEffects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class ShadowCircleView extends View {
    public final Paint shadowPaint;

    public ShadowCircleView(Context context) {
        super(context);
        int screenWidth = ImageEffects.getScreenWidth(context);
        Paint paint = new Paint(1);
        this.shadowPaint = paint;
        // The shadow blur is 1.4% of the screen width with no offset, so it spreads evenly, about
        // 15 px at 1080.
        paint.setShadowLayer((1.4f * screenWidth) / 100.0f, 0.0f, 0.0f, Color.parseColor("#aaaaaa"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is the screen width divided by 25, e.g. 43.2 px at 1080, whatever the view's
        // size.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, ImageEffects.getScreenWidth(getContext()) / 25.0f, this.shadowPaint);
    }
}
