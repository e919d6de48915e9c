package com.bumptech.glide;

import android.content.Context;

import actions.LoaderCallback;

/** The service's wallpaper-loader handle, handed to the overlay and its panel with its callback. */
public final class k_2 {
    public final Context context;
    public final LoaderCallback callback;

    public k_2(Context context, LoaderCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
