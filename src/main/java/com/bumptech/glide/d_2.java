package com.bumptech.glide;

import android.graphics.Bitmap;
import android.view.View;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.onboarding.config.BackgroundUiConfig;
import app.onboarding.config.TextUiConfig;

import androidx.core.graphics.ColorUtils;

/** View helpers that the files call under this name: a dark-colour test, click setup, the saved-wallpaper size, start-screen styles. */
public final class d_2 {
    private d_2() {}

    /** Time of the last start-page launch, for the 2 s debounce in NextButtonClickListener. */
    public static long c;

    /** True when the colour is dark, so that light bar icons are wanted on it. */
    public static boolean y(int color) { return ColorUtils.calculateLuminance(color) < 0.5; }

    /** The gallery image as it is saved for the wallpaper: scaled down so that its longer side is at most 1920 px (a full-HD screen). */
    public static Bitmap F(Bitmap bitmap) {
        float scale = 1920f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    /** Sets the click listener on the view. */
    public static void G(View.OnClickListener listener, View view) { view.setOnClickListener(listener); }

    /** Colours a text from its start-screen style. */
    public static void b(TextView view, TextUiConfig config) { view.setTextColor(view.getContext().getColor(config.colorRes)); }

    /** Gives a view a rounded background from its start-screen style (a drawable, or a colour with an optional stroke). */
    public static void a(View view, BackgroundUiConfig config, float radius) {
        if (config == null) return;
        if (config.drawableRes != null) { view.setBackgroundResource(config.drawableRes); return; }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(view.getContext().getColor(config.backgroundColorRes));
        shape.setCornerRadius(radius);
        if (config.strokeColorRes != null) shape.setStroke(config.strokeWidth, view.getContext().getColor(config.strokeColorRes));
        view.setBackground(shape);
    }
}
