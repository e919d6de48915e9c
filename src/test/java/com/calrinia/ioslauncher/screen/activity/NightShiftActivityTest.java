/*
 * Drives NightShiftActivity through Robolectric. start() presets the control-centre flag in
 * SharedPreferences, builds the screen and idles the main looper. The tests check the switch,
 * schedule and time preferences, and the code 13 carried as data_id_notification in the intents
 * the screen sends to the service. One test feeds those intents to a NotificationService built by
 * Robolectric and checks whether the night-shift view is actually added to the window manager.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.screen.dialog.RequireEnableControlBottomSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Calendar;

// The night-shift screen: its switch, schedule and times, and the code it sends the service.
@RunWith(RobolectricTestRunner.class)
public class NightShiftActivityTest {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", 0);
    }

    private NightShiftActivity start(boolean controlCentreOn) {
        // commit() writes synchronously, so the flag is stored before the activity is created and
        // reads it.
        prefs().edit().putBoolean("ena_control_center", controlCentreOn).commit();
        NightShiftActivity activity = Robolectric.buildActivity(NightShiftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void nightShiftSwitchSavesTheStateAndSendsCode13() {
        NightShiftActivity activity = start(true);
        // One click turns the switch on from its default off state.
        activity.findViewById(R.id.set_night_switch).performClick();
        assertTrue(prefs().getBoolean("night_shift", false));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(13, service.getIntExtra("data_id_notification", -1));
    }

    @Test
    public void nightShiftSwitchNeedsTheControlCentre() {
        NightShiftActivity activity = start(false);
        activity.findViewById(R.id.set_night_switch).performClick();
        assertFalse(prefs().getBoolean("night_shift", false));
        // With the control centre off, no service intent is sent at all.
        assertNull(shadowOf(activity).getNextStartedService());
        // A sheet asks to enable it; its button opens the permission screen.
        shadowOf(Looper.getMainLooper()).idle();
        RequireEnableControlBottomSheet sheet = (RequireEnableControlBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("require_enable_control");
        sheet.binding.goSettings.performClick();
        // The sheet's button starts PermissionActivity and finishes the night-shift screen.
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scheduleSavesItsTimes() {
        NightShiftActivity activity = start(true);
        activity.findViewById(R.id.set_schedule_switch).performClick();
        assertTrue(prefs().getBoolean("scheduled", false));
        // Index 0 of TimeSetListener sets the from time and index 1 the to time.
        new TimeSetListener(activity, 0).onTimeSet(null, 21, 30);
        new TimeSetListener(activity, 1).onTimeSet(null, 6, 15);
        assertEquals("21:30", prefs().getString("time_from", ""));
        // Hours are zero-padded, so 6:15 is stored as 06:15.
        assertEquals("06:15", prefs().getString("time_to", ""));
        assertEquals("21:30", ((TextView) activity.findViewById(R.id.set_night_from_time)).getText().toString());
        // Only the start of the to label is checked, since more text follows the time.
        assertTrue(((TextView) activity.findViewById(R.id.set_night_to_time)).getText().toString().startsWith("06:15 "));
    }

    // Hands the last code the screen sent to the running service; true when the screen is tinted.
    private static boolean tinted(NightShiftActivity activity, NotificationService service) {
        // Drains the queue of started services, keeping only the last intent, which carries the
        // latest settings.
        Intent next, last = null;
        while ((next = shadowOf(activity).getNextStartedService()) != null) last = next;
        assertEquals(13, last.getIntExtra("data_id_notification", -1));
        // startId 2, since the service was first started with startId 1.
        service.onStartCommand(last, 0, 2);
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // Tinted only if the control centre marks the view visible and the window manager really
        // holds it.
        return service.getControlCenter().nightShiftVisible && windows.getViews().contains(service.getControlCenter().nightShiftView);
    }

    @Test
    public void aScheduleTintsTheScreenInsideItsTimesOnly() {
        // Grants the overlay permission so the service can add its view to the window manager.
        ShadowSettings.setCanDrawOverlays(true);
        NotificationService service = Robolectric.buildService(NotificationService.class,
                new Intent().putExtra("data_id_notification", 11)).create().startCommand(0, 1).get();
        NightShiftActivity activity = start(true);
        activity.findViewById(R.id.set_schedule_switch).performClick();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // From an hour ago to an hour ahead: tinted.
        new TimeSetListener(activity, 0).onTimeSet(null, (hour + 23) % 24, 0);
        new TimeSetListener(activity, 1).onTimeSet(null, (hour + 1) % 24, 59);
        assertTrue(tinted(activity, service));
        // Two to three hours ahead: clear.
        new TimeSetListener(activity, 0).onTimeSet(null, (hour + 2) % 24, 0);
        new TimeSetListener(activity, 1).onTimeSet(null, (hour + 3) % 24, 0);
        assertFalse(tinted(activity, service));
    }

    @Test
    public void timesStayUnchangedWhileTheScheduleIsOff() {
        NightShiftActivity activity = start(true);
        activity.findViewById(R.id.set_night_from_row_click).performClick();
        // The default of 22:00 passes whether the key is unset or still 22:00.
        assertEquals("22:00", prefs().getString("time_from", "22:00"));
        // With the schedule off, tapping the from row opens no time dialog.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void intensitySavesTheColourAndSendsCode13() {
        NightShiftActivity activity = start(true);
        // A fresh IntRef; progress 40 is passed in as if the user had moved the seek bar.
        new ColorSeekBarListener(new kotlin.jvm.internal.Ref.IntRef(), activity).onProgress(40);
        assertEquals(40, prefs().getInt("color_night_shift_progress", -1));
        // >>> 24 takes the top byte, the alpha of the stored colour; progress 40 is expected to
        // give alpha 90.
        assertEquals(90, prefs().getInt("color_night_shift", 0) >>> 24);
        assertEquals(13, shadowOf(activity).getNextStartedService().getIntExtra("data_id_notification", -1));
    }
}
