package com.calrinia.ioslauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

import app.controlcenter.panel.ControlCenterView;
import app.gesture.ControlCenterOverlay;

import com.calrinia.ioslauncher.screen.activity.SettingGestureActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Enabled, overlay and notification access granted, tutorial already seen.
        context.getSharedPreferences("sharedpreferences", 0).edit()
                .putBoolean("ena_control_center", true)
                .putBoolean("add_tooltip_first", true)
                .putBoolean("add_tooltip_second", true)
                .putBoolean("add_tooltip_three", true)
                .commit();
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationService.class.getName());
    }

    private NotificationService start(int code) {
        Intent intent = new Intent(context, NotificationService.class).putExtra("data_id_notification", code);
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, intent);
        NotificationService service = controller.create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private ShadowWindowManagerImpl windows(Context c) {
        return Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE));
    }

    private static void touch(View view, int action, long down, long time, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void serviceShowsTheHandle() {
        NotificationService service = start(11);
        ControlCenterOverlay overlay = service.getControlCenter();
        assertNotNull(overlay);
        assertTrue(overlay.touchViewAttached);
        assertTrue(windows(service).getViews().contains(overlay.touchView));
    }

    @Test
    public void aSwipeOpensThePanelAndAnotherClosesIt() {
        NotificationService service = start(11);
        ControlCenterOverlay overlay = service.getControlCenter();
        View handle = overlay.touchView;
        // The default handle is on the right edge: a drag to the left opens the panel.
        long t = SystemClock.uptimeMillis();
        touch(handle, MotionEvent.ACTION_DOWN, t, t, 1000f, 600f);
        touch(handle, MotionEvent.ACTION_MOVE, t, t + 10, 960f, 600f);
        touch(handle, MotionEvent.ACTION_MOVE, t, t + 20, 880f, 602f);
        touch(handle, MotionEvent.ACTION_UP, t, t + 30, 800f, 602f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.panelVisible);
        assertTrue(windows(service).getViews().contains(overlay.controlCenterView));

        // A fast swipe up on the panel closes it.
        ControlCenterView panel = overlay.controlCenterView;
        t = SystemClock.uptimeMillis();
        touch(panel, MotionEvent.ACTION_DOWN, t, t, 500f, 1500f);
        touch(panel, MotionEvent.ACTION_MOVE, t, t + 10, 500f, 1400f);
        touch(panel, MotionEvent.ACTION_MOVE, t, t + 20, 500f, 1150f);
        touch(panel, MotionEvent.ACTION_UP, t, t + 30, 500f, 900f);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(overlay.panelVisible);
        assertFalse(windows(service).getViews().contains(overlay.controlCenterView));
    }

    @Test
    public void withTheVibrationSwitchOnTheHandleVibrates() {
        SettingGestureActivity settings = Robolectric.buildActivity(SettingGestureActivity.class).setup().get();
        settings.gestureSettingsView.vibrationSwitch.performClick();
        NotificationService service = start(11);
        View handle = service.getControlCenter().touchView;
        // A drag down the right-edge handle opens the panel with a 30 ms buzz.
        long t = SystemClock.uptimeMillis();
        touch(handle, MotionEvent.ACTION_DOWN, t, t, 1000f, 600f);
        touch(handle, MotionEvent.ACTION_MOVE, t, t + 10, 1001f, 680f);
        touch(handle, MotionEvent.ACTION_MOVE, t, t + 20, 1002f, 780f);
        touch(handle, MotionEvent.ACTION_UP, t, t + 30, 1002f, 880f);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.getControlCenter().panelVisible);
        assertEquals(30, shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void aFlashTileTapTurnsTheTorchOnAndTheTileShowsIt() throws Exception {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowCharacteristics = Shadow.extract(characteristics);
        shadowCharacteristics.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);

        NotificationService service = start(11);
        ControlCenterView panel = service.getControlCenter().controlCenterView;
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 1920);
        android.graphics.Rect r = new android.graphics.Rect();
        panel.mViewFlash.getDrawingRect(r);
        panel.offsetDescendantRectToMyCoords(panel.mViewFlash, r);
        long t = SystemClock.uptimeMillis();
        touch(panel, MotionEvent.ACTION_DOWN, t, t, r.centerX(), r.centerY());
        touch(panel, MotionEvent.ACTION_UP, t, t + 50, r.centerX(), r.centerY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(panel.mViewFlash.toggle.checked);
    }

    @Test
    public void aDragOnTheBrightnessSliderSetsTheBrightness() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", 0);
        NotificationService service = start(11);
        ControlCenterView panel = service.getControlCenter().controlCenterView;
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 1920);
        android.graphics.Rect r = new android.graphics.Rect();
        panel.getMViewBright().getDrawingRect(r);
        panel.offsetDescendantRectToMyCoords(panel.getMViewBright(), r);
        // From the bottom edge up by the slider's full height: 100 percent.
        long t = SystemClock.uptimeMillis();
        touch(panel, MotionEvent.ACTION_DOWN, t, t, r.centerX(), r.bottom - 1);
        touch(panel, MotionEvent.ACTION_MOVE, t, t + 20, r.centerX(), r.centerY());
        touch(panel, MotionEvent.ACTION_MOVE, t, t + 40, r.centerX(), r.top - r.height());
        touch(panel, MotionEvent.ACTION_UP, t, t + 60, r.centerX(), r.top - r.height());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100, panel.getMViewBright().getProgress());
        assertEquals(255, Settings.System.getInt(context.getContentResolver(), "screen_brightness", -1));
    }

    @Test
    public void nightShiftTintsOnAndOff() {
        NotificationService service = start(11);
        ControlCenterOverlay overlay = service.getControlCenter();
        context.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("night_shift", true).commit();
        service.onStartCommand(new Intent().putExtra("data_id_notification", 13), 0, 2);
        assertTrue(overlay.nightShiftVisible);
        assertTrue(windows(service).getViews().contains(overlay.nightShiftView));
        assertTrue(overlay.controlCenterView.mViewDarkMode.toggle.checked);

        context.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("night_shift", false).commit();
        service.onStartCommand(new Intent().putExtra("data_id_notification", 13), 0, 3);
        assertFalse(overlay.nightShiftVisible);
        assertFalse(windows(service).getViews().contains(overlay.nightShiftView));
        assertFalse(overlay.controlCenterView.mViewDarkMode.toggle.checked);
    }

    @Test
    public void anAirplaneChangeReachesTheTileThroughTheReceiver() {
        NotificationService service = start(11);
        ControlCenterView panel = service.getControlCenter().controlCenterView;
        assertFalse(panel.mViewConnect.airplaneButton.active);
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.mViewConnect.airplaneButton.active);
        assertTrue(panel.mViewNetwork.airplaneItem.active);
    }

    @Test
    public void withoutOverlayPermissionTheHandleStaysHidden() {
        ShadowSettings.setCanDrawOverlays(false);
        NotificationService service = start(11);
        assertFalse(service.getControlCenter().touchViewAttached);
        assertEquals(0, windows(service).getViews().size());
    }
}
