/*
 * Exercises SettingActivity's main-screen jobs through its views and the bottom sheets it shows,
 * each found by its fragment tag. Most tests open the screen through start(), which grants the
 * notification-posting permission first so no permission sheet is queued. The other rights are
 * granted afterwards with grantRights, so they count at click time rather than during setup.
 * Results are read where the activity leaves them: the "sharedpreferences" file, the analytics
 * preferences, the next activity or service the shadow recorded, and the finishing state.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.dialog.BluetoothPermissionBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.ChangeAnimationStyleDialog;
import com.calrinia.ioslauncher.screen.dialog.ExitAppBottomSheet;
import com.calrinia.ioslauncher.screen.dialog.RateBottomSheet;
import com.calrinia.ioslauncher.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import analytics.Analytics;

// The main screen's jobs: the enable switch, the rate, exit and animation-style sheets.
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity start() {
        // Granted before building; without it the screen shows the "notification_posted" sheet, as
        // the test for that case checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // Lets work posted during setup run before a test taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private <T extends Fragment> T sheet(SettingActivity activity, String tag) {
        // Sheets are added by fragment transactions that run on the main looper, so idling first
        // makes them findable; a tag with no fragment gives null.
        shadowOf(Looper.getMainLooper()).idle();
        // The unchecked cast takes the caller's expected type, so a tag paired with the wrong type
        // fails with ClassCastException at the caller's assignment.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    // Notification access and the battery exemption, and the overlay right when asked.
    private void grantRights(SettingActivity activity, boolean overlay) {
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/" + NotificationService.class.getName());
        // The same two rights that PermissionActivityTest sets; the overlay right is the one these
        // tests vary.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        ShadowSettings.setCanDrawOverlays(overlay);
    }

    @Test
    public void enableSwitchWithoutOverlayRightOpensPermissionScreen() {
        SettingActivity activity = start();
        grantRights(activity, false);
        activity.findViewById(R.id.set_switch_enable).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this pass only if false was actually stored, not merely left
        // unset.
        assertFalse(activity.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", true));
        assertFalse(activity.findViewById(R.id.set_switch_enable).isSelected());
        // Without the overlay right no service is started.
        assertEquals(null, shadowOf(activity).getNextStartedService());
    }

    @Test
    public void enableSwitchWithAllPermissionsStartsServiceWithCode11() {
        SettingActivity activity = start();
        grantRights(activity, true);
        View enable = activity.findViewById(R.id.set_switch_enable);
        enable.performClick();
        // Here the default is false, so a stored true is required.
        assertTrue(activity.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false));
        assertTrue(enable.isSelected());
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        assertEquals(11, service.getIntExtra("data_id_notification", -1));
        // The panel's Bluetooth button still lacks its right (Android 12 on): a sheet leads to it.
        BluetoothPermissionBottomSheet bluetooth = sheet(activity, "bluetooth_permission");
        // Tapping the sheet's fourth binding opens this app's details page in system settings.
        bluetooth.binding.fourth.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void enableSwitchTurnsAnEnabledControlCentreOff() {
        SettingActivity activity = start();
        grantRights(activity, true);
        // commit writes synchronously, so the click reads true and must switch it off.
        activity.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true).commit();
        activity.findViewById(R.id.set_switch_enable).performClick();
        assertFalse(activity.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", true));
    }

    private Intent rateWith(float stars) {
        SettingActivity activity = start();
        activity.findViewById(R.id.set_row_rate).performClick();
        RateBottomSheet rate = sheet(activity, "rate");
        ((RatingBar) rate.binding.ratingBar).setRating(stars);
        rate.binding.rateNow.performClick();
        // Lets the sheet's handler run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lowRatingOpensFeedbackMail() {
        // Two stars leads to feedback by email rather than to the store.
        Intent mail = rateWith(2f);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().startsWith("mailto:"));
    }

    @Test
    public void highRatingOpensStorePage() {
        Intent store = rateWith(5f);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars opens the store page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=com.calrinia.ioslauncher", store.getData().toString());
    }

    @Test
    public void withoutNotificationRightTheScreenAsksForIt() {
        // Built without start(), so POST_NOTIFICATIONS was never granted.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertNotNull(sheet(activity, "notification_posted"));
    }

    @Test
    public void noRatingOpensNothing() {
        // With zero stars, Rate now starts no activity, so rateWith returns null.
        assertEquals(null, rateWith(0f));
    }

    @Test
    public void backShowsExitSheetAndYesFinishes() {
        SettingActivity activity = start();
        // Back goes through the dispatcher, where the activity's callback shows the sheet instead
        // of closing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ExitAppBottomSheet exit = sheet(activity, "exit");
        assertNotNull(exit);
        exit.binding.yesButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelKeepsTheScreen() {
        SettingActivity activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ExitAppBottomSheet exit = sheet(activity, "exit");
        exit.binding.cancelButton.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void animationStyleSavesExactlyOneModeAndTellsTheService() {
        SettingActivity activity = start();
        activity.findViewById(R.id.set_row_animation).performClick();
        ChangeAnimationStyleDialog dialog = sheet(activity, "animation_style");
        // The tap alone saves the mode, with no idle or confirm needed before the checks.
        dialog.binding.slideCheck.performClick();
        SharedPreferences modes = Analytics.getAnalyticsPrefs(activity);
        assertTrue(modes.getBoolean("mode_slide", false));
        // Defaults of true mean the other two modes must be stored as false, so exactly one mode
        // is on.
        assertFalse(modes.getBoolean("mode_fade", true));
        assertFalse(modes.getBoolean("mode_no_anim", true));
        // The main preferences also get the mode number, which this test expects to be 2 for
        // slide.
        assertEquals(2, activity.getSharedPreferences("sharedpreferences", 0).getInt("anim_mode", -1));
        Intent service = shadowOf(activity).getNextStartedService();
        // The service is sent code 25 after the change.
        assertEquals(25, service.getIntExtra("data_id_notification", -1));
    }

    /** The ad view bound in the native slot other than shown (the ad loads on an IO thread). */
    private static View boundAd(SettingActivity activity, View shown) throws InterruptedException {
        ViewGroup slot = activity.findViewById(R.id.ads_banner_container);
        // Up to 100 rounds of idle plus 50 ms real sleep, about 5 s, until the slot holds a view
        // other than shown; passing null waits for any view.
        for (int i = 0; i < 100 && (slot.getChildCount() == 0 || slot.getChildAt(0) == shown); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // After the timeout this can be null or still shown, which the caller's assertions then
        // catch.
        return slot.getChildAt(0);
    }

    @Test
    public void comingBackToTheMainScreenReplacesItsNative() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        View first = boundAd(controller.get(), null);
        assertNotNull(first);

        // Sends the screen to the background and back, which must load and bind a fresh native.
        controller.pause().stop().start().resume();
        // A new view is required, not the first one attached again.
        assertNotSame(first, boundAd(controller.get(), first));
    }
}
