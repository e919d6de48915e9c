/*
 * Seek bar that picks the brightness of a hue. Its track is a gradient from a fixed start color to
 * that hue at full HSV value, and progress holds the color's value scaled to the bar's maximum.
 */
package com.allelin.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.calrinia.ioslauncher.R;

public class SeslGradientColorSeekBar extends SeekBar {
    public final int[] colors = {-16777216, -1};
    public final GradientDrawable background = (GradientDrawable) getContext().getDrawable(R.drawable.sesl_gradient_colorpicker_seekbar);

    public SeslGradientColorSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        context.getResources();
    }

    /**
     * Splits the color into HSV, keeps its value as the progress and paints the gradient end with
     * value forced to 1. For example, value 0.5 with max 100 gives progress 50, and hue and
     * saturation are kept.
     */
    public final void setHueFromColor(int i) {
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        float f = fArr[2];
        fArr[2] = 1.0f;
        this.colors[1] = Color.HSVToColor(fArr);
        this.background.setColors(this.colors);
        setProgress(Math.round(f * ((float) getMax())));
    }
}
