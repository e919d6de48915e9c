package com.allelin.admob.nativead;

import android.view.View;

import java.util.List;
import java.util.function.Consumer;

/** Kind 0: adds the accepted view to a list of clickable views. */
public final class ViewCollector implements Consumer<Object> {
    public final int kind;
    public final List<View> views;

    public ViewCollector(int kind, List<View> views) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public void accept(Object view) {
        views.add((View) view);
    }
}
