/*
 * Converts slider progress into the night shift colour. The RGB channels come from the activity's
 * original colour, and the alpha is taken from the progress. Both the progress and the resulting
 * colour are saved in the "sharedpreferences" file, and NotificationService is then started with
 * id 13 so it can apply the change.
 */
package com.calrinia.ioslauncher.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.calrinia.ioslauncher.service.NotificationService;
import app.controlcenter.ui.SeekListener;
import analytics.Analytics;
import kotlin.jvm.internal.Ref.IntRef;

public final class ColorSeekBarListener implements SeekListener {

    public final IntRef colorHolder;

    public final NightShiftActivity activity;

    public ColorSeekBarListener(IntRef colorHolder, NightShiftActivity activity) {
        this.colorHolder = colorHolder;
        this.activity = activity;
    }

    @Override
    public final void onProgress(long value) {
        // The long value is narrowed to int, so only its low 32 bits remain.
        int progress = (int) value;
        // Alpha is progress plus 50; for example, progress 100 gives alpha 150. Color.argb packs
        // the bits without clamping, so progress must stay between -50 and 205.
        colorHolder.element = Color.argb(progress + 50, Color.red(activity.getOriginalColor()), Color.green(activity.getOriginalColor()), Color.blue(activity.getOriginalColor()));
        activity.setCurrentProgress(value);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("color_night_shift_progress", progress).apply();
        int color = colorHolder.element;
        sharedPreferences = activity.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("color_night_shift", color).apply();
        Intent serviceIntent = new Intent(activity, NotificationService.class);
        // The service reads this id from the data_id_notification extra.
        serviceIntent.putExtra("data_id_notification", 13);
        activity.startService(serviceIntent);

    }

    @Override
    public final void onStopTracking() {
        // Logged once when a drag ends, not once for each progress step.
        Analytics.logEvent(activity, "swipe", "btn_change_value_color", activity.getScreen());
    }
}
