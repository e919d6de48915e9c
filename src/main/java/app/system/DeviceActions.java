/*
 * Two static helpers that take any Context: vibrate gives a 30 ms one-shot buzz, and
 * openAppSettings opens the system details page for this app's package.
 */
package app.system;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

/** Device actions of the handle: a short vibration, this app's settings page. */
public final class DeviceActions {
    @SuppressWarnings("deprecation")
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        // API 26 and later take a VibrationEffect at default strength, while older versions use
        // the plain millisecond call.
        if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE));
        else vibrator.vibrate(30L);
    }

    public static void openAppSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK lets a non-Activity context start the screen, and any failure to start it
            // is swallowed without a signal to the caller.
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
