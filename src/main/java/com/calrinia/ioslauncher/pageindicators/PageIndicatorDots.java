/*
 * Draws markersCount dots centred in the view. The setters store the new value and call
 * invalidate, so onDraw repaints with the current count and page.
 */
package com.calrinia.ioslauncher.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// Row of page dots under the add-control pager; the current page's dot is white.
public class PageIndicatorDots extends View {
    public boolean drawEnabled;
    public int markersCount;
    public int activePage;
    public Object listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkersCount(int count) {
        markersCount = count;
        invalidate();
    }

    public void setActivePage(int page) {
        activePage = page;
        invalidate();
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until drawEnabled is set, nor when there are fewer than two dots.
        if (!drawEnabled || markersCount < 2) return;
        float r = getHeight() / 4f;
        // The dots have radius r and centres 3r apart, so the row is shifted left by half its span
        // to centre it. Example: width 200, height 20 and 3 dots give r 5, start 100 - 15 = 85,
        // and centres 85, 100 and 115.
        float start = getWidth() / 2f - (markersCount - 1) * 1.5f * r;
        for (int i = 0; i < markersCount; i++) {
            paint.setColor(i == activePage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(start + i * 3 * r, getHeight() / 2f, r, paint);
        }
    }
}
