package app.launcher.ui;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

import pager.BasePagerAdapter;

public final class IconPageAdapter extends BasePagerAdapter {
    public final List items;

    /**
     * Keeps the given list itself, so later changes to it show through.
     */
    public IconPageAdapter(ArrayList list) {
        // the created observable is not kept
        new DataSetObservable();
        this.items = list;
    }
}
