/*
 * Drives PermissionActivity in two states. With nothing granted, the enable button stays hidden.
 * With every right in place, one tap stores the control-centre flag, opens SettingActivity, starts
 * the notification service with code 11 and closes the screen. The rights are set in the system
 * fakes before the activity is built, because the checklist reads them during setup.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

// The permission checklist: the enable button shows once every permission is held and starts the service.
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void enableButtonIsHiddenWhilePermissionsAreMissing() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Built with no rights set up, so the checklist keeps the button gone.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_enable_control).getVisibility());
        // Once the native ad is in, the rows still have their room on the default screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Height is known only after layout, which the idle above lets run; zero would mean the
        // row was squeezed out.
        assertTrue(activity.findViewById(R.id.permission_notification).getHeight() > 0);
    }

    @Test
    public void enableButtonTurnsTheControlCentreOnAndStartsTheService() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before building, like the three rights below, so setup already sees all of them.
        PermissionActivity.hasAccess = true;
        // Notification access is granted by listing this package's listener component, written as
        // package/class, in the secure setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        View enable = activity.findViewById(R.id.btn_enable_control);
        assertEquals(View.VISIBLE, enable.getVisibility());
        // performClick runs the handler at once; the idle then drains anything it posted to the
        // main looper before the checks.
        enable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default of false means this passes only if true was actually stored.
        assertTrue(app.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false));
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent service = shadowOf(activity).getNextStartedService();
        // -1 is the fallback when the extra is absent, so a missing code also fails here.
        assertEquals(11, service.getIntExtra("data_id_notification", -1));
        assertTrue(activity.isFinishing());
    }
}
