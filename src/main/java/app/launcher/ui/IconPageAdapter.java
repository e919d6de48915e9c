/*
 * Pages a ViewPager through a list of ready-made views. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key. isViewFromObject then
 * matches it by identity, and destroyItem removes it again.
 */
package app.launcher.ui;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class IconPageAdapter extends PagerAdapter {
    public final List items;

    public IconPageAdapter(ArrayList list) {
        // the created observable is not kept
        new DataSetObservable();
        this.items = list;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so a page must be removed in destroyItem before it can
        // be added again here.
        View page = (View) this.items.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
