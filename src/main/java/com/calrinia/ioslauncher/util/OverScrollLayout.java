/*
 * A FrameLayout that tracks its most recently added child as targetView and shows every touch to a
 * GestureDetector before dispatching it normally. Programmatic scrolling goes through scroller:
 * smoothScrollTo starts a scroll from the scroller's last target, and computeScroll moves this
 * layout's own content each frame until the scroller finishes.
 */
package com.calrinia.ioslauncher.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import app.gesture.ControlGestureListener;

/** A container that lets its scrolling child bounce past its edges after a fling. */
public class OverScrollLayout extends FrameLayout {
    public boolean overScrollTop, overScrollBottom, overScrollLeft, overScrollRight;
    public boolean isVertical = true;
    public final Scroller scroller;
    public final Scroller flingScroller;
    public final ViewConfiguration viewConfiguration;
    public final FlingRunnable flingRunnable;
    public final OverScrollAnimator overScrollAnimator;
    public View targetView;
    private final GestureDetector detector;

    public OverScrollLayout(Context context) {
        super(context);
        scroller = new Scroller(context);
        flingScroller = new Scroller(context);
        viewConfiguration = ViewConfiguration.get(context);
        flingRunnable = new FlingRunnable(this);
        overScrollAnimator = new OverScrollAnimator(this);
        detector = new GestureDetector(context, new ControlGestureListener(this, 2));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Each newly added child replaces targetView, so with several children only the last one
        // counts.
        targetView = child;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, but its result is ignored, so the children still receive
        // the event as usual.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void smoothScrollTo(int x, int y) {
        // The scroll starts from the previous target, not the current position, so a call during a
        // running scroll restarts from that scroll's end point. For example, with a final position
        // of 0,0 and a target of 0,-120, it scrolls by -120.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), x - scroller.getFinalX(), y - scroller.getFinalY());
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the scroll is done, which ends the invalidate
        // loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
