/*
 * Draws debug lines over a carousel RecyclerView. For each entry of debugLines, onDraw sets the
 * shared paint's stroke width and color. It then reads the layout manager's orientation to choose
 * a vertical line at x = 0 or a horizontal line at y = 0. The line ends come from the layout
 * manager's padding and size, read through a new CarouselKeylineState on each call. The
 * RecyclerView must use a CarouselLayoutManager, since every path casts to it.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /**
     * Unmodifiable view over a new list, so any attempt to change it through this field throws
     * UnsupportedOperationException.
     */
    public final List debugLines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselItemDecoration() {
        // onDraw replaces this width with a dimension resource on every draw.
        paint.setStrokeWidth(5.0F);
        paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165485));
        for (CarouselItem item : (List<CarouselItem>) this.debugLines) {
            // Called only so that a null element throws NullPointerException here.
            item.getClass();
            // Blend magenta towards blue with a blend weight of zero
            float weight = 1.0F - 0.0F;
            // The weight is 1, so each first-color channel is kept whole and each second-color
            // term is multiplied by 0. The paint therefore gets the same color the constructor
            // set.
            float alphaPart = Color.alpha(-65281) * weight;
            float alpha = Color.alpha(-16776961) * 0.0F + alphaPart;
            float redPart = Color.red(-65281) * weight;
            float red = Color.red(-16776961) * 0.0F + redPart;
            float greenPart = Color.green(-65281) * weight;
            float green = Color.green(-16776961) * 0.0F + greenPart;
            float bluePart = Color.blue(-65281) * weight;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + bluePart)));
            // The layout manager must be a CarouselLayoutManager or these casts throw. The isHorizontal()
            // result picks a vertical line (true) or a horizontal one (false).
            boolean spanHeight = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            // Stays 0 when the orientation mode leaves that padding out.
            int padding = 0;
            float startY;
            float endY;
            float endX;
            float startX;
            if (spanHeight) {
                CarouselKeylineState startState = CarouselKeylineState.of(recyclerView);
                // Mode 0 leaves startY at 0. Any other mode starts below the top padding, e.g.
                // paddingTop 16 gives startY 16.
                switch (startState.orientationMode) {
                    case 0:
                        break;
                    default:
                        padding = startState.layoutManager.getPaddingTop();
                        break;
                }
                startY = padding;
                CarouselKeylineState endState = CarouselKeylineState.of(recyclerView);
                int orientationMode = endState.orientationMode;
                RecyclerView.LayoutManager manager = endState.layoutManager;
                int bound;
                // Mode 0 runs to the full height. Other modes stop above the bottom padding, e.g.
                // height 2000 and paddingBottom 24 give 1976.
                switch (orientationMode) {
                    case 0:
                        bound = manager.getHeight();
                        break;
                    default:
                        bound = manager.getHeight() - manager.getPaddingBottom();
                        break;
                }
                endY = bound;
                endX = 0.0F;
                item.getClass();
                startX = 0.0F;
            } else {
                CarouselKeylineState startState = CarouselKeylineState.of(recyclerView);
                switch (startState.orientationMode) {
                    case 0:
                        padding = startState.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                startX = padding;
                endX = CarouselKeylineState.of(recyclerView).getEndBound();
                endY = 0.0F;
                item.getClass();
                startY = 0.0F;
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
