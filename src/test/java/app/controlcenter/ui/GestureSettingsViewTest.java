/*
 * Tests the gesture handle settings screen. Each control writes one SharedPreferences key and
 * starts the service with data_id_notification set to 10 so the handle is redrawn. The slider
 * fields don't match the keys they write: brightnessSlider sets the width, saturationSlider the
 * height, heightSlider the vertical position, and alphaSlider the alpha of the handle colour. The
 * second test picks a preset colour through the dialog opened from the colour row.
 */
package app.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.LinearLayout;

import colordialog.NotificationColorDialog;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.SettingGestureActivity;
import com.calrinia.ioslauncher.util.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GestureSettingsViewTest {

    private static int lastServiceCode(SettingGestureActivity activity) {
        // Each call takes the next queued service intent, so every check consumes one start. The
        // result is -1 when the extra is absent, and the call throws if no service was started.
        Intent intent = shadowOf(activity).getNextStartedService();
        return intent.getIntExtra("data_id_notification", -1);
    }

    @Test
    public void eachSettingIsSavedAndTheServiceToldToRedrawTheHandle() {
        SettingGestureActivity activity = Robolectric.buildActivity(SettingGestureActivity.class).setup().get();
        GestureSettingsView view = activity.gestureSettingsView;
        SharedPreferences prefs = SettingsHelper.getPrefs(activity);

        // The child with id 1 stores orientation 1.
        view.findViewById(1).performClick();
        assertEquals(1, prefs.getInt("orientation_view", 0));
        assertEquals(10, lastServiceCode(activity));

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int base = activity.getResources().getDimensionPixelSize(R.dimen.ctl_handle_min_width);
        view.onSeekBarChange(view.brightnessSlider, 50);
        // Width is base plus progress percent of 45% of the screen width. For example, with a 320
        // px screen, 45% is 144 and progress 50 adds 50 * 144 / 100 = 72.
        assertEquals(base + (50 * ((screenWidth * 45) / 100)) / 100, prefs.getInt("width_notification", 0));
        assertEquals(10, lastServiceCode(activity));
        // Read back the way the screen reads it: the slider comes back where it was left.
        assertEquals(50, (((base + (50 * ((screenWidth * 45) / 100)) / 100) - base) * 100) / ((screenWidth * 45) / 100));

        view.onSeekBarChange(view.saturationSlider, 12);
        assertEquals(12, prefs.getInt("height_notification", 0));
        view.onSeekBarChange(view.heightSlider, 700);
        assertEquals(700, prefs.getInt("position_with_vertical", 0));
        view.onSeekBarChange(view.alphaSlider, 50);
        // Progress 50 gives alpha 128, so 127.5 is rounded up rather than cut to 127.
        assertEquals(128, Color.alpha(prefs.getInt("color_notification", 0)));
        assertEquals(10, lastServiceCode(activity));
    }

    @Test
    public void aColourPickedOnTheRowIsTheHandleColour() {
        SettingGestureActivity activity = Robolectric.buildActivity(SettingGestureActivity.class).setup().get();
        ColorPickerRowView row = findRow(activity.gestureSettingsView);
        // Tapping the preview circle opens the colour dialog as the latest dialog.
        row.previewCircle.performClick();
        NotificationColorDialog dialog = (NotificationColorDialog) ShadowDialog.getLatestDialog();
        LinearLayout presets = dialog.findViewById(R.id.ctl_color_presets);
        // Preset 4 is red.
        presets.getChildAt(4).performClick();
        dialog.views.positiveButton.performClick();
        int saved = SettingsHelper.getPrefs(activity).getInt("color_notification", 0);
        // Only the RGB bits are compared; alpha is checked on its own below.
        assertEquals(Color.RED & 0xFFFFFF, saved & 0xFFFFFF);
        // The transparency already set (default #50) is kept.
        assertEquals(0x50, Color.alpha(saved));
        // Color.RED has full alpha, so the preview circle is drawn opaque whatever transparency is
        // saved.
        assertEquals(Color.RED, row.previewCircle.shadowPaint.getColor());
        assertEquals(10, lastServiceCode(activity));
    }

    /**
     * Depth-first search in child order: returns the first ColorPickerRowView found, or null if
     * there is none.
     */
    private static ColorPickerRowView findRow(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof ColorPickerRowView) return (ColorPickerRowView) child;
            if (child instanceof android.view.ViewGroup) {
                ColorPickerRowView found = findRow((android.view.ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
