/*
 * Vertical column of page dots, one ImageView per page taken from indicatorImages, with padding
 * derived from the screen width. The current page is drawn at full alpha and 1.5x scale, the
 * others at half alpha. setPageCount and setIndicatorImages both rebuild the column, which stays
 * empty until the list size equals pageCount. setCurrentPage restyles the existing dots, and hide
 * fades and shrinks the whole view.
 */
package com.calrinia.ioslauncher.controlcenter.custom;

import app.coroutines.job.ImageEffects;

import app.launcher.ui.ItemClickListener;

import app.controlcenter.ui.ClickAction;
import app.controlcenter.ui.ResetFlagTask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callbacks.ProgressCallbacks;

import java.util.List;

public class VerticalPageIndicator extends LinearLayout {
    public int pageCount;
    public int currentPage;
    public ProgressCallbacks pageIndicatorListener;
    public List<Integer> indicatorImages;
    /**
     * hide sets these two flags and passes this view to a ResetFlagTask that runs when the fade
     * ends.
     */
    public boolean shown;
    public boolean hidden;
    /**
     * Stored only; no code here reads it.
     */
    public float speed;

    public static final int ZERO_VALUE = 0;

    public VerticalPageIndicator(Context context) {
        super(context);
    }

    public VerticalPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets vertical orientation, centring and the click listener; the
        // single-argument constructor keeps LinearLayout defaults.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOnClickListener(new ClickAction(ZERO_VALUE));
    }

    public final void rebuildIndicators() {
        removeAllViews();
        // A size mismatch leaves the view with no children; for example, pageCount 3 with two
        // images, or the moment between setPageCount and setIndicatorImages.
        if (this.indicatorImages == null || this.indicatorImages.size() != this.pageCount) {
            return;
        }

        for (int i = ZERO_VALUE; i < this.pageCount; i++) {
            int measuredWidth = ImageEffects.getScreenWidth(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(this.indicatorImages.get(i));
            int paddingHalf = (measuredWidth / 40);
            // For example, a screen 1080 px wide gives 27 px horizontal and 43 px vertical padding
            // (1080/25 = 43.2, truncated).
            int paddingVert = (measuredWidth / 25);
            imageView.setPadding(paddingHalf, paddingVert, paddingHalf, paddingVert);
            imageView.setAlpha(0.5f);
            imageView.setScaleX(1.0f);
            imageView.setScaleY(1.0f);
            addView(imageView);
            // Each dot's listener is given its own page index.
            imageView.setOnClickListener(new ItemClickListener(i, 1, this));
        }

        // After a rebuild the first dot is highlighted, whatever currentPage holds, because
        // currentPage is not reset.
        if (this.pageCount > 0) {
            ImageView firstImage = (ImageView) getChildAt(ZERO_VALUE);
            firstImage.setAlpha(1.0f);
            firstImage.setScaleX(1.5f);
            firstImage.setScaleY(1.5f);
        }
    }

    public final void hide() {
        this.shown = false;
        this.hidden = true;
        // Runs a 250 ms fade to alpha 0 and scale 0.8, then the end action with code 0.
        animate()
                .alpha(0.0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(250)
                .withEndAction(new ResetFlagTask(this, ZERO_VALUE))
                .start();
    }

    public void setCurrentPage(int current) {
        this.currentPage = current;
        // Needs pageCount children from a successful rebuild, because getChildAt returns null for
        // a missing index.
        for (int i = ZERO_VALUE; i < this.pageCount; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (i == this.currentPage) {
                imageView.setAlpha(1.0f);
                imageView.setScaleX(1.5f);
                imageView.setScaleY(1.5f);
            } else {
                imageView.setAlpha(0.5f);
                imageView.setScaleX(1.0f);
                imageView.setScaleY(1.0f);
            }
        }
    }

    public void setOnPageIndicatorListener(ProgressCallbacks listener) {
        this.pageIndicatorListener = listener;
    }

    public void setIndicatorImages(List<Integer> images) {
        this.indicatorImages = images;
        rebuildIndicators();
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        rebuildIndicators();
    }

    public void setSpeed(float s) {
        this.speed = s;
    }
}
