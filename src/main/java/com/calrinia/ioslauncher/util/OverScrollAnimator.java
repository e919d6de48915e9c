/*
 * Plays an over-scroll bounce on an OverScrollLayout. start records a direction and a time, run
 * nudges the layout's scroller every 20 ms for 100 ms, then smoothScrollTo returns it to the
 * origin.
 */
package com.calrinia.ioslauncher.util;

import android.widget.Scroller;

public final class OverScrollAnimator implements Runnable {
    public float deltaX;
    public float deltaY;
    public final OverScrollLayout overScroll;
    public long startTime;

    public OverScrollAnimator(OverScrollLayout overScrollLayout) {
        this.overScroll = overScrollLayout;
    }

    public final void start(float x, float y) {
        this.deltaX = x;
        this.deltaY = y;
        this.startTime = System.currentTimeMillis();
        run();
    }

    // Keeps nudging the scroller for 100 ms, then scrolls back to the origin.
    @Override // java.lang.Runnable
    public final void run() {
        long elapsed = System.currentTimeMillis() - this.startTime;
        OverScrollLayout overScrollLayout = this.overScroll;
        if (elapsed < 100) {
            // Each step scales the delta by 20 and truncates. A delta of -0.5 moves -10 px per
            // step over about five steps, while any delta smaller than 0.05 in size moves nothing.
            int dy = (int) (this.deltaY * 20.0f);
            int dx = (int) (this.deltaX * 20.0f);
            Scroller scroller = overScrollLayout.scroller;
            // Starting from the scroller's final position chains each step onto the last target
            // instead of the current drawn offset.
            scroller.startScroll(scroller.getFinalX(), overScrollLayout.scroller.getFinalY(), dx, dy);
            overScrollLayout.invalidate();
            overScrollLayout.postDelayed(this, 20L);
            return;
        }
        if (elapsed >= 100) {
            overScrollLayout.smoothScrollTo(0, 0);
        }
    }
}
