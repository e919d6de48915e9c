/*
 * Polls a fling on an OverScrollLayout every 20 ms. When the target view can no longer scroll
 * along the fling's axis, it turns the remaining speed into a start call on the layout's
 * OverScrollAnimator. It reads flingScroller, targetView, isVertical, viewConfiguration and
 * overScrollAnimator from the layout it was built with. Polling ends when the fling finishes, when
 * speed drops to the minimum, when an edge is hit, or when stopped is set.
 */
package com.calrinia.ioslauncher.util;


import android.view.View;

import java.util.WeakHashMap;

public final class FlingRunnable implements Runnable {
    public final int minFlingVelocity;
    public final OverScrollLayout overScroll;
    /**
     * Checked only at the start of run, so setting it cancels the next pass, not one already
     * running.
     */
    public boolean stopped;

    public FlingRunnable(OverScrollLayout overScrollLayout) {
        this.overScroll = overScrollLayout;
        this.minFlingVelocity = overScrollLayout.viewConfiguration.getScaledMinimumFlingVelocity();
    }

    // Hands the remaining fling velocity to the over-scroll animation once the content reaches an edge.
    @Override // java.lang.Runnable
    public final void run() {
        if (!this.stopped) {
            OverScrollLayout overScrollLayout = this.overScroll;
            if (overScrollLayout.flingScroller.computeScrollOffset()) {
                boolean vertical = overScrollLayout.isVertical;
                View view = overScrollLayout.targetView;
                boolean atEdge = false;
                if (vertical) {
                    // Either edge counts, so a view too short to scroll at all is treated as
                    // already at an edge.
                    if (!view.canScrollVertically(1) || !overScrollLayout.targetView.canScrollVertically(-1)) {
                        atEdge = true;
                    }
                } else {
                    if (!view.canScrollHorizontally(-1) || !overScrollLayout.targetView.canScrollHorizontally(1)) {
                        atEdge = true;
                    }
                }
                float currVelocity = overScrollLayout.flingScroller.getCurrVelocity();
                int minVelocity = this.minFlingVelocity;
                if (atEdge) {
                    if (currVelocity > minVelocity) {
                        // Scales speed to a fraction of the maximum fling velocity: 4000 px/s
                        // against a maximum of 8000 gives 0.5.
                        float scaledMaximumFlingVelocity = currVelocity / overScrollLayout.viewConfiguration.getScaledMaximumFlingVelocity();
                        if (overScrollLayout.isVertical) {
                            // At the top edge the fraction is negated; at the bottom it stays
                            // positive.
                            if (!overScrollLayout.targetView.canScrollVertically(-1)) {
                                scaledMaximumFlingVelocity = -scaledMaximumFlingVelocity;
                            }
                            overScrollLayout.overScrollAnimator.start(0.0f, scaledMaximumFlingVelocity);
                            return;
                        }
                        // Being at an edge and still able to scroll right means the left edge,
                        // which also gets a negative value.
                        if (overScrollLayout.targetView.canScrollHorizontally(1)) {
                            scaledMaximumFlingVelocity = -scaledMaximumFlingVelocity;
                        }
                        overScrollLayout.overScrollAnimator.start(scaledMaximumFlingVelocity, 0.0f);
                        return;
                    }
                    return;
                }
                // At or below the minimum, polling stops and no over-scroll is started.
                if (currVelocity > minVelocity) {
                    overScrollLayout.postDelayed(this, 20L);
                }
            }
        }
    }
}
