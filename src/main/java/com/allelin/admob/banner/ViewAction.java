package com.allelin.admob.banner;

import android.view.View;

import java.util.function.Consumer;

/** Sets a view's visibility for NativeHelper: kind 8 hides it (GONE), the other kinds show it. */
public final class ViewAction implements Consumer<Object> {
    public final int kind;

    public ViewAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object view) {
        ((View) view).setVisibility(kind == 8 ? View.GONE : View.VISIBLE);
    }
}
