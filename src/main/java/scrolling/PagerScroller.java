package scrolling;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

// The vertical pager's page transformer: cancels the horizontal slide and moves each page up or down instead.
public final class PagerScroller implements ViewPager.PageTransformer {
    public PagerScroller(Object unused) {
    }

    @Override
    public void transformPage(View page, float position) {
        if (position < -1f || position > 1f) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
