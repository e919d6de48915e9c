/*
 * Seek bar that picks opacity. Its track is a gradient between forms of one hue, and progress
 * holds an alpha from 0 to 255. setColor and updateGradient share the colors array, which setColor
 * fills before updateGradient paints it.
 */
package com.allelin.colorpicker;

import androidx.core.graphics.ColorUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class SeslOpacitySeekBar extends SeekBar {
    public final int[] colors = {-1, -16777216};
    public GradientDrawable gradient;

    public SeslOpacitySeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Does nothing while gradient is null. The drawable gets the array with slot 1 forced opaque.
     * Both slots are then rewritten as the hue's HSV form at alpha 0 and 255, ready for the next
     * call, and progress is set to i2.
     */
    public final void updateGradient(int i, int i2) {
        GradientDrawable gradientDrawable = this.gradient;
        if (gradientDrawable != null) {
            int[] iArr = this.colors;
            iArr[1] = ColorUtils.setAlphaComponent(i, 255);
            this.gradient.setColors(iArr);
            setProgressDrawable(this.gradient);
            float[] fArr = new float[3];
            Color.colorToHSV(iArr[1], fArr);
            iArr[0] = Color.HSVToColor(0, fArr);
            iArr[1] = Color.HSVToColor(255, fArr);
            setProgress(i2);
        }
    }

    /**
     * Only refreshes the colors array and the progress, which becomes the color's alpha. For
     * example, alpha 128 gives progress 128. The drawable shows the new slot 0 only on the next
     * updateGradient call.
     */
    public final void setColor(int i) {
        float[] fArr = new float[3];
        Color.colorToHSV(i, fArr);
        int alpha = Color.alpha(i);
        int[] iArr = this.colors;
        iArr[0] = Color.HSVToColor(0, fArr);
        iArr[1] = Color.HSVToColor(255, fArr);
        setProgress(alpha);
    }
}
