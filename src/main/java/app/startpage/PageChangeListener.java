package app.startpage;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import android.os.Bundle;

import app.analytics.ActionEventLogger;

import com.allelin.startpage.startpage.BaseStartPageActivity;

/**
 * Pager callback that refreshes the page views on every selection and logs a swipe event when the
 * user drags forward. Only the idle (0) and dragging (1) states are kept. That lets onPageSelected
 * tell user swipes apart from button-driven moves.
 */
public final class PageChangeListener extends OnPageChangeCallback {
    public int lastPosition;
    public final BaseStartPageActivity activity;
    public int scrollState;

    public PageChangeListener(BaseStartPageActivity activity) {
        this.activity = activity;
        // -1 matches neither tracked state, so no swipe is logged before the first idle or drag.
        this.scrollState = -1;
    }

    @Override
    public final void onPageScrollStateChanged(int state_changed) {
        // Settling (2) is ignored, so after a drag is released scrollState stays 1 while the
        // selection lands, and the swipe still counts.
        if (state_changed == 0 || state_changed == 1) {
            this.scrollState = state_changed;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        BaseStartPageActivity activity = this.activity;
        activity.updatePageViews(position);
        com.bumptech.glide.c_2.j("BaseStartPageActivity", "onPageSelected: " + position + " " + this.lastPosition + " " + this.scrollState);
        // Only forward drags log, and they use the page being left: a drag from 2 to 3 logs for
        // adjustIndexForAd(2).
        if (this.scrollState == 1 && this.lastPosition < position) {
            int adjustedPosition = activity.adjustIndexForAd(this.lastPosition);
            if (adjustedPosition != -1) {
                ActionEventLogger eventLogger = new ActionEventLogger(0);
                ((Bundle) eventLogger.bundle).putString("action_type", "view");
                ((Bundle) eventLogger.bundle).putString("action_screen", activity.getPageState().eventTrackingConfig.screenPrefix + adjustedPosition);
                eventLogger.setEventName("swipe_" + activity.getPageState().eventTrackingConfig.screenPrefix + adjustedPosition);
                eventLogger.log(activity);
            }
        }
        // lastPosition is updated on every selection, including backward and programmatic ones, so
        // the next comparison is always against the current page.
        this.lastPosition = position;
    }
}
