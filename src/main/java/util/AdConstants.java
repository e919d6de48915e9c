package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Constants and small static helpers of the ad layer: remote keys and defaults, the edge-to-edge
 * navigation bar scrims, pixel sizes (dp, navigation bar, native banner) and a float sum.
 */
public final class AdConstants {

    /** Remote config switch that keeps the paywall page in the start pages. */
    public static final String SHOW_PAYWALL = "show_paywall";

    /** Navigation bar scrim on light backgrounds (the androidx edge-to-edge default). */
    public static final int LIGHT_SCRIM = 0xE6FFFFFF;

    /** Navigation bar scrim on dark backgrounds (the androidx edge-to-edge default). */
    public static final int DARK_SCRIM = 0x801B1B1B;

    /** Default of the remote start_language_ads_type: 2, a native ad. */
    public static final long DEFAULT_START_LANGUAGE_ADS_TYPE = 2L;

    public static final int DEFAULT_FLAG = 0;

    /** Remote config key that switches the native full-screen ad on; set by the application. */
    public static String nativeFullScreenKey = "";

    /** Height in dp of the medium native banner (the medium rectangle height). */
    private static final int MEDIUM_BANNER_HEIGHT_DP = 250;

    /** Height in dp of the compact native banner when the screen size is unknown. */
    private static final int COMPACT_BANNER_HEIGHT_DP = 50;

    private AdConstants() {
    }

    /** dp in pixels, rounded. */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Height in pixels of the system navigation bar, or 0 when the system has none. */
    public static int navigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Height in pixels of the bottom native banner: the medium one is a medium rectangle, the
     * compact one an anchored adaptive banner for the screen width.
     */
    public static int bannerHeight(boolean medium, Activity activity) {
        if (medium) {
            return dpToPx(MEDIUM_BANNER_HEIGHT_DP, activity);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp);
        int height = size.getHeightInPixels(activity);
        return height > 0 ? height : dpToPx(COMPACT_BANNER_HEIGHT_DP, activity);
    }

    /** Stroke width in pixels of the application's native ad cards: 1 dp. */
    public static int getItemCount(Context context) {
        return dpToPx(1, context);
    }

    /** Sum of the float each item maps to (Kotlin sumOf). */
    public static float sumOf(Iterable<?> items, Function1<Object, ?> selector) {
        float sum = 0.0f;
        for (Object item : items) {
            sum += ((Number) selector.invoke(item)).floatValue();
        }
        return sum;
    }

    /** Resumes continuation with value. */
    public static <T> void resume(T value, Continuation<? super T> continuation) {
        continuation.resumeWith(value);
    }
}
