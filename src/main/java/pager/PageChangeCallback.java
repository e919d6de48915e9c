/*
 * Keeps a SimpleDotsIndicator in step with a ViewPager2: each scroll callback passes the page and
 * fractional offset, then redraws.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.allelin.startpage.startpage.dotsindicator.SimpleDotsIndicator;

/** Moves a dots indicator with its pager's scrolling (kind 1: SimpleDotsIndicator). */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final SimpleDotsIndicator indicator;
    public final int kind;

    public PageChangeCallback(SimpleDotsIndicator indicator, int kind) {
        this.indicator = indicator;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.setSelectedPosition(position);
        // The offset runs from 0 up to 1 toward the next page; position 2 with 0.5 lies halfway
        // between pages 2 and 3.
        indicator.setPositionOffset(positionOffset);
        indicator.invalidate();
    }
}
