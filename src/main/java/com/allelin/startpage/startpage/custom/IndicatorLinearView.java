/*
 * Builds a centered horizontal row of equal-width indicator bars, one View per index, each with a
 * rounded GradientDrawable background. Sizes and margins are kept as dp values and turned into
 * pixels only when setupIndicators runs, so the setters affect only the next call; the first
 * indicator gets the selected color and every other one the normal color.
 */
package com.allelin.startpage.startpage.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class IndicatorLinearView extends LinearLayout {
    /**
     * Passed to setCornerRadius as is, so unlike the other sizes it is in pixels, not dp.
     */
    public int cornerRadiusDot = 8;
    public int dotColorNormal = -3355444;
    public int dotColorSelected = -12303292;
    public int dotHeight = 8;
    public int dotSpaceMargin = 4;
    public int dotWidth = 8;

    public IndicatorLinearView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Orientation 0 is HORIZONTAL and gravity 17 is CENTER.
        setOrientation(0);
        setGravity(17);
    }

    public final int dpToPx(int dp) {
        // The cast truncates: 3 dp at density 1.5 gives 4.5, which becomes 4.
        return (int) (((float) dp) * getResources().getDisplayMetrics().density);
    }

    public final int getCornerRadiusDot() {
        return this.cornerRadiusDot;
    }

    public final int getDotColorNormal() {
        return this.dotColorNormal;
    }

    public final int getDotColorSelected() {
        return this.dotColorSelected;
    }

    public final int getDotHeight() {
        return this.dotHeight;
    }

    public final int getDotSpaceMargin() {
        return this.dotSpaceMargin;
    }

    public final int getDotWidth() {
        return this.dotWidth;
    }

    public final void setCornerRadiusDot(int cornerRadiusDot) {
        this.cornerRadiusDot = cornerRadiusDot;
    }

    public final void setDotColorNormal(int dotColorNormal) {
        this.dotColorNormal = dotColorNormal;
    }

    public final void setDotColorSelected(int dotColorSelected) {
        this.dotColorSelected = dotColorSelected;
    }

    public final void setDotHeight(int dotHeight) {
        this.dotHeight = dotHeight;
    }

    public final void setDotSpaceMargin(int dotSpaceMargin) {
        this.dotSpaceMargin = dotSpaceMargin;
    }

    public final void setDotWidth(int dotWidth) {
        this.dotWidth = dotWidth;
    }

    public final void setupIndicators(int count) {
        // Earlier indicators are cleared first, so calling again with a new count replaces the
        // row; a count of zero or less leaves it empty.
        removeAllViews();
        for (int index = 0; index < count; index++) {
            View view = new View(getContext());
            // Width -1 (MATCH_PARENT) with the same weight 1 on every indicator gives them equal
            // widths, so a view's width comes from the row and dotWidth only sets the drawable's
            // intrinsic size.
            android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, dpToPx(this.dotHeight), 1.0f);
            layoutParams.setMarginStart(dpToPx(this.dotSpaceMargin));
            layoutParams.setMarginEnd(dpToPx(this.dotSpaceMargin));
            view.setLayoutParams(layoutParams);
            // Only index 0 is drawn selected; nothing in this class recolors the indicators
            // afterwards.
            boolean selected = index == 0;
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setCornerRadius((float) this.cornerRadiusDot);
            gradientDrawable.setColor(selected ? this.dotColorSelected : this.dotColorNormal);
            gradientDrawable.setSize(dpToPx(this.dotWidth), dpToPx(this.dotHeight));
            view.setBackground(gradientDrawable);
            addView(view);
        }
    }
}
