package app.coroutines.job;

import android.content.Context;
import android.graphics.Bitmap;

import com.calrinia.ioslauncher.util.SettingsHelper;

// Screen measures used to size the settings rows and the handle, and the panel background blur.
public final class ImageEffects {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    /** The handle's thickness as the handle settings saved it. */
    public static int getHandleHeight(Context context) {
        return SettingsHelper.getNotificationSize(context)[1];
    }

    /**
     * A blurred copy for the panel background: scaled down to an eighth and back up, so that each
     * pixel of the result mixes its neighbours.
     */
    public static Bitmap applyBlur(Context context, Bitmap source) {
        int width = Math.max(1, source.getWidth() / 8);
        int height = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    /** The control-centre wallpaper background: the wallpaper blurred like the panel background. */
    public static Bitmap createBackground(Context context, Bitmap source) {
        return applyBlur(context, source);
    }
}
