package com.calrinia.ioslauncher.controlcenter.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VerticalViewPagerTest {

    private static VerticalViewPager pagerWithPages(Activity activity, int count) {
        VerticalViewPager pager = new VerticalViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        activity.setContentView(pager, new ViewGroup.LayoutParams(400, 800));
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 800);
        return pager;
    }

    private static void swipe(VerticalViewPager pager, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x1, y1, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUpwardSwipeTurnsToTheNextPageAndThePreviousPageMovesAbove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalViewPager pager = pagerWithPages(activity, 3);
        swipe(pager, 200, 700, 200, 100);
        assertEquals(1, pager.getCurrentItem());
        View previous = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == 0) previous = pager.getChildAt(i);
        }
        // The page before the current one is laid out to the left and moved to above it.
        assertEquals(-800f, previous.getTranslationY(), 0.5f);
        assertEquals(400f, previous.getTranslationX(), 0.5f);
    }

    @Test
    public void aSidewaysSwipeLeavesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalViewPager pager = pagerWithPages(activity, 3);
        swipe(pager, 350, 400, 50, 400);
        assertEquals(0, pager.getCurrentItem());
    }
}
