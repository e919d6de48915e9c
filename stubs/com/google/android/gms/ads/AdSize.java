// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** A banner size in dp. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Anchored adaptive size for the given width in dp: the height follows the width band, is
     * capped at 15% of the screen height (and 90dp) and is at least 50dp. INVALID when the screen
     * height is unknown.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Resources resources = context == null ? null : context.getResources();
        DisplayMetrics metrics = resources == null ? null : resources.getDisplayMetrics();
        if (metrics == null || metrics.density <= 0f) {
            return INVALID;
        }
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int cap = Math.min(90, Math.round(screenHeight * 0.15f));
        int band;
        if (width > 655) {
            band = Math.round(90.0f * width / 728.0f);
        } else if (width > 632) {
            band = 81;
        } else if (width > 526) {
            band = Math.round(60.0f * width / 468.0f);
        } else if (width > 432) {
            band = 68;
        } else {
            band = Math.round(50.0f * width / 320.0f);
        }
        return new AdSize(width, Math.max(Math.min(band, cap), 50));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
