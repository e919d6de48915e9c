package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

/** View helpers that the files call under this name: ViewBindings.findChildViewById, AppCompatResources, a dark-colour test, click setup. */
public final class d_2 {
    private d_2() {}

    /** Time of the last start-page launch, for the 2 s debounce in NextButtonClickListener. */
    public static long c;

    /** androidx.viewbinding.ViewBindings.findChildViewById (that library is not on the class path): the first match below a direct child of root. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T t(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return (T) view;
        }
        return null;
    }

    public static Drawable v(Context context, int resId) { return AppCompatResources.getDrawable(context, resId); }

    /** True when the colour is dark, so that light bar icons are wanted on it. */
    public static boolean y(int color) { return ColorUtils.calculateLuminance(color) < 0.5; }

    /** Sets the click listener on the view. */
    public static void G(View.OnClickListener listener, View view) { view.setOnClickListener(listener); }
}
