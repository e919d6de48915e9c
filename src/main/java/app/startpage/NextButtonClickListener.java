/*
 * Handles clicks on start-page buttons, with the behaviour chosen by position. Position 0 is the
 * next button. It can log a click event, then on the last page runs LaunchStartPageAction with
 * index 1, or on any other page advances the pager. Every other position only advances the pager.
 * Advancing happens only while the pager is idle, so taps during a swipe or settle do nothing.
 */
package app.startpage;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.analytics.ActionEventLogger;
import app.databinding.StartPageBinding;

import kotlin.jvm.internal.Intrinsics;
import com.allelin.startpage.startpage.BaseStartPageActivity;

public final class NextButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects the full next-button path; any other value only advances the pager.
     */
    public final int position;
    public final BaseStartPageActivity activity;

    public NextButtonClickListener(BaseStartPageActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        BaseStartPageActivity activity = this.activity;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (activity.getPageState().trackEvents) {
                    StartPageBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A result of -1 from adjustIndexForAd skips logging for this page, but the
                    // click is still handled below.
                    int adjustedPosition = activity.adjustIndexForAd(binding.viewPager.getCurrentItem());
                    if (adjustedPosition != -1) {
                        ActionEventLogger eventLogger = new ActionEventLogger(0);
                        ((Bundle) eventLogger.bundle).putString("action_screen", activity.getPageState().eventTrackingConfig.screenPrefix + adjustedPosition);
                        ((Bundle) eventLogger.bundle).putString("action_type", "click");
                        // The event name follows the page. For example, with 4 items, page 0 uses
                        // the start name, page 3 the final name, and pages 1–2 the middle name.
                        // With a single item, page 0 is both first and last, and the start name
                        // wins because it is checked first.
                        if (binding.viewPager.getCurrentItem() == 0) {
                            eventLogger.setEventName("btn_" + activity.getPageState().eventTrackingConfig.startButtonName);
                        } else if (binding.viewPager.getCurrentItem() == activity.getPageState().items.size() - 1) {
                            eventLogger.setEventName("btn_" + activity.getPageState().eventTrackingConfig.finalButtonName);
                        } else {
                            eventLogger.setEventName("btn_" + activity.getPageState().eventTrackingConfig.middleButtonName);
                        }
                        eventLogger.log(activity);
                    }
                }
                StartPageBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only the last page triggers the launch step; with 4 items that is index 3.
                if (binding.viewPager.getCurrentItem() == activity.getPageState().items.size() - 1) {
                    LaunchStartPageAction launchAction = new LaunchStartPageAction(activity, 1);
                    // Elapsed time is measured from the value this method stores in d_2.c below.
                    // Taps within 0–2000 ms of the last launch return without acting, which blocks
                    // double launches. A negative elapsed time, after the clock moves back, does
                    // not block.
                    long elapsed = System.currentTimeMillis() - com.bumptech.glide.d_2.c;
                    if (0 <= elapsed && elapsed < 2001) {
                        return;
                    }
                    com.bumptech.glide.d_2.c = System.currentTimeMillis();
                    launchAction.invoke();
                    return;
                }
                // 0 is ViewPager2.SCROLL_STATE_IDLE; while dragging or settling the tap is dropped
                // rather than queued.
                if (binding.viewPager.getScrollState() == 0) {
                    ViewPager2 viewPager = binding.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StartPageBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (binding.viewPager.getScrollState() == 0) {
                    ViewPager2 viewPager = binding.viewPager;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                return;
            }
        }
    }
}
