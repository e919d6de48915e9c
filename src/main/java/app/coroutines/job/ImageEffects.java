package app.coroutines.job;

import android.content.Context;

// Screen measures used to size the settings rows.
public final class ImageEffects {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }
}
