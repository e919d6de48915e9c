/*
 * ViewPager adapted to page vertically. A PagerScroller is installed as its page transformer, and
 * touch events have X and Y swapped before ViewPager handles them. swipeDisabled stops both
 * interception and touch handling.
 */
package com.calrinia.ioslauncher.controlcenter.custom;

import androidx.viewpager.widget.ViewPager;

import scrolling.PagerScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalViewPager extends ViewPager {
    public boolean swipeDisabled;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.swipeDisabled = false;
        initViewPager();
    }

    public VerticalViewPager(Context context) {
        super(context);
        initViewPager();
    }

    public final void initViewPager() {
        PagerScroller tempScroller = new PagerScroller(null);
        // true reverses the drawing order of pages, and 2 is View.LAYER_TYPE_HARDWARE for pages
        // while they are transformed.
        setPageTransformer(true, tempScroller, 2);
        // 2 is OVER_SCROLL_NEVER, which removes the edge glow at the first and last page.
        setOverScrollMode(2);
    }

    // X and Y are swapped so the horizontal pager handles vertical gestures
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeDisabled) return false;
        try {
            int index = ev.getActionIndex();
            // Rejects events whose action index does not name a present pointer, so the pager
            // never reads an invalid pointer.
            if (index < 0 || index >= ev.getPointerCount()) return false;
            ev.setLocation(ev.getY(), ev.getX());
            boolean skip = super.onInterceptTouchEvent(ev);
            // Swaps back after interception so the same event reaches children with its original
            // coordinates.
            ev.setLocation(ev.getY(), ev.getX());
            return skip;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (swipeDisabled) return false;
        try {
            int index = ev.getActionIndex();
            if (index < 0 || index >= ev.getPointerCount()) return false;
            ev.setLocation(ev.getY(), ev.getX());
            // Here the coordinates are not swapped back, so the event stays swapped after this
            // call.
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }
}
