package E6;

import android.content.Context;

/** Slider sizing helper: the default slider size is a fifth of the screen width. */
public final class A_2 {
    public static int C(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 5;
    }
}
