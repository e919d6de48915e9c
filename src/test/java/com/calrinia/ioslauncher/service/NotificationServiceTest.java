/*
 * Exercises the control-centre service in a simulated 360x640 screen. It checks the edge handle
 * window, the panel it opens, the tiles and sliders, night shift and reactions to system changes.
 * Each test starts the service with an integer code in "data_id_notification", usually 11. It then
 * inspects the overlay through the shadow window manager, or through fields and getters the
 * overlay and panel expose. Touches are built as raw MotionEvents in panel coordinates. Those
 * coordinates come from measuring and laying out the panel by hand at 360x640. After input, the
 * main looper is idled or advanced so posted work and animations run before the assertions.
 */
package com.calrinia.ioslauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.provider.MediaStore;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.controlcenter.panel.ControlCenterView;
import app.gesture.ControlCenterOverlay;
import com.calrinia.ioslauncher.controlcenter.view.viewone.ViewOneChange;

import com.calrinia.ioslauncher.screen.activity.SettingGestureActivity;

/**
 * The qualifier sets the screen to 360x640 dp; at the runner's default medium density that is
 * 360x640 pixels, the figures used throughout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class NotificationServiceTest {

    private Context context;

    @Before
    public void setUp() {
        // Every test starts from the application context, and the service reads the same
        // preference file written here.
        context = RuntimeEnvironment.getApplication();
        // Enabled, overlay and notification access granted; otherwise fresh preferences.
        context.getSharedPreferences("sharedpreferences", 0).edit()
                .putBoolean("ena_control_center", true)
                .commit();
        // Granted by default; only the last test revokes it to check the hidden-handle path.
        ShadowSettings.setCanDrawOverlays(true);
        // The component string "package/class" in this secure setting marks the service as an
        // enabled notification listener.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + NotificationService.class.getName());
    }

    /**
     * Creates the service, delivers one start command with flags 0 and start id 1, then idles the
     * main looper so work posted during start, such as attaching windows, has run.
     */
    private NotificationService start(int code) {
        Intent intent = new Intent(context, NotificationService.class).putExtra("data_id_notification", code);
        ServiceController<NotificationService> controller = Robolectric.buildService(NotificationService.class, intent);
        NotificationService service = controller.create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    /**
     * The shadow keeps the views added through this window manager, so tests can check which
     * overlay windows are attached.
     */
    private ShadowWindowManagerImpl windows(Context c) {
        return Shadow.extract(c.getSystemService(Context.WINDOW_SERVICE));
    }

    private static void touch(View view, int action, long down, long time, float x, float y) {
        // The event is a single pointer with meta state 0, and every event of one gesture shares
        // the same down time.
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        // The source is set explicitly because some touch handling checks that events come from a
        // touchscreen.
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A drag through the points (x, y pairs), 10 ms apart: down, moves, up; then the looper runs. */
    private static void drag(View view, float... xy) {
        // Steps go two floats at a time, so the time t + 5 * i moves 10 ms per point. With eight
        // floats, i is 0, 2, 4 and 6: a down at t, moves at t+10 and t+20, and an up at t+30. A
        // list of one point sends only a down.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            touch(view, action, t, t + 5 * i, xy[i], xy[i + 1]);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the panel once the first tooltip is on screen, as a swipe on the handle does. */
    private static ControlCenterView openPanel(NotificationService service) {
        // Opening is done only after 500 ms, once the first tooltip has had time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // showPanel is called directly rather than swiped, so tile tests do not depend on the
        // gesture thresholds.
        service.getControlCenter().showPanel();
        shadowOf(Looper.getMainLooper()).idle();
        return laidOut(service);
    }

    /** The panel laid out on the 360x640 screen, as its full-screen window lays it out. */
    private static ControlCenterView laidOut(NotificationService service) {
        // The panel is measured with EXACTLY 360 by 640 and laid out at the origin. Child
        // positions are then real, so rectOn and tap can aim at them even when no window has laid
        // the panel out.
        ControlCenterView panel = service.getControlCenter().controlCenterView;
        panel.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 360, 640);
        return panel;
    }

    private static Rect rectOn(ControlCenterView panel, View view) {
        // getDrawingRect gives the view's bounds in its own coordinates.
        // offsetDescendantRectToMyCoords then shifts them through every parent into the panel's
        // coordinates.
        Rect r = new Rect();
        view.getDrawingRect(r);
        panel.offsetDescendantRectToMyCoords(view, r);
        return r;
    }

    private static void tap(ControlCenterView panel, View view) {
        Rect r = rectOn(panel, view);
        long t = SystemClock.uptimeMillis();
        // Down and up fall at the same centre point 50 ms apart, short enough to count as a tap
        // rather than a long press.
        touch(panel, MotionEvent.ACTION_DOWN, t, t, r.centerX(), r.centerY());
        touch(panel, MotionEvent.ACTION_UP, t, t + 50, r.centerX(), r.centerY());
        // A full simulated second lets click handlers, started activities and any panel animations
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void install(String pkg) {
        // The package gets an activity named "<pkg>.Main" with a MAIN/LAUNCHER filter. The package
        // manager can then resolve a launch intent for it.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void serviceShowsTheHandle() {
        // Code 11 is the start the handle tests use.
        NotificationService service = start(11);
        ControlCenterOverlay overlay = service.getControlCenter();
        assertNotNull(overlay);
        assertTrue(overlay.touchViewAttached);
        assertTrue(windows(service).getViews().contains(overlay.touchView));
    }

    @Test
    public void afterTheFirstTooltipASwipeOpensTheFullSizePanelAndAnotherClosesIt() {
        NotificationService service = start(11);
        ControlCenterOverlay overlay = service.getControlCenter();
        View handle = overlay.touchView;
        // The handle sits a fifth of the way down the 360x640 screen, inside it.
        assertEquals(128, overlay.touchParams.y);
        // Narrower than 60 px, and its bottom may not pass the 640 px screen edge.
        assertTrue(overlay.touchParams.width < 60 && overlay.touchParams.y + overlay.touchParams.height <= 640);
        // The first tooltip shows 500 ms after the handle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The tooltip window is the overlay's containerLayout.
        assertTrue(windows(service).getViews().contains(overlay.containerLayout));
        // The default handle is on the right edge: a drag to the left opens the panel.
        drag(handle, 1000f, 600f, 960f, 600f, 880f, 602f, 800f, 602f);
        assertTrue(overlay.panelVisible);
        assertTrue(windows(service).getViews().contains(overlay.controlCenterView));
        assertEquals(360, overlay.controlCenterView.getWidth());
        assertEquals(640, overlay.controlCenterView.getHeight());
        // The panel window is full height: both its layout params and its laid-out size match the
        // 640 px screen.
        assertEquals(640, overlay.panelParams.height);

        // A fast swipe up on the panel closes it.
        ControlCenterView panel = overlay.controlCenterView;
        // y falls by 600 within 30 ms while x stays put, a fast upward fling in the panel's
        // coordinates.
        drag(panel, 500f, 1500f, 500f, 1400f, 500f, 1150f, 500f, 900f);
        assertFalse(overlay.panelVisible);
        assertFalse(windows(service).getViews().contains(overlay.controlCenterView));
    }

    @Test
    public void withTheVibrationSwitchOnTheHandleVibrates() {
        // The setting is turned on through the real settings screen before the service starts, so
        // the service reads the stored value.
        SettingGestureActivity settings = Robolectric.buildActivity(SettingGestureActivity.class).setup().get();
        settings.gestureSettingsView.vibrationSwitch.performClick();
        NotificationService service = start(11);
        View handle = service.getControlCenter().touchView;
        // A drag down the right-edge handle opens the panel with a 30 ms buzz.
        drag(handle, 1000f, 600f, 1001f, 680f, 1002f, 780f, 1002f, 880f);
        assertTrue(service.getControlCenter().panelVisible);
        // The shadow vibrator records the duration of the last vibration it was asked for.
        assertEquals(30, shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void aFlashTileTapTurnsTheTorchOnAndTheTileShowsIt() throws Exception {
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The shadow camera manager gets one camera, id "0", whose characteristics report a flash.
        // Without it the torch would have no camera to use.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowCharacteristics = Shadow.extract(characteristics);
        shadowCharacteristics.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", characteristics);

        NotificationService service = start(11);
        // The panel is only laid out, not shown, so the tap reaches the tile without opening the
        // panel window.
        ControlCenterView panel = laidOut(service);
        tap(panel, panel.mViewFlash);

        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertTrue(panel.mViewFlash.toggle.checked);
    }

    @Test
    public void aDragOnTheBrightnessSliderSetsTheBrightness() {
        // WRITE_SETTINGS is granted and brightness starts at 0, so a final 255 can only come from
        // the drag.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_SETTINGS);
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", 0);
        NotificationService service = start(11);
        ControlCenterView panel = laidOut(service);
        Rect r = rectOn(panel, panel.getMViewBright());
        // From the bottom edge up by the slider's full height: 100 percent.
        long t = SystemClock.uptimeMillis();
        // The drag starts one pixel above the slider's bottom edge, inside it.
        touch(panel, MotionEvent.ACTION_DOWN, t, t, r.centerX(), r.bottom - 1);
        touch(panel, MotionEvent.ACTION_MOVE, t, t + 20, r.centerX(), r.centerY());
        // The last points lie a whole slider height above its top, so the finger passes beyond the
        // top edge.
        touch(panel, MotionEvent.ACTION_MOVE, t, t + 40, r.centerX(), r.top - r.height());
        touch(panel, MotionEvent.ACTION_UP, t, t + 60, r.centerX(), r.top - r.height());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(100, panel.getMViewBright().getProgress());
        // A slider at 100 percent writes 255, the top of the platform's 0 to 255 brightness range.
        assertEquals(255, Settings.System.getInt(context.getContentResolver(), "screen_brightness", -1));
    }

    /** A drag up the slider with the given number of moves; returns how often it asked for write-settings. */
    private int writeSettingsRequests(ControlCenterView panel, View slider, int moves) {
        // Moves split the slider height evenly, using integer division. With moves = 8 and height
        // h, move i lands at bottom - 1 - i*h/8, so the eighth reaches bottom - 1 - h. The up is
        // sent at the top edge.
        Rect r = rectOn(panel, slider);
        long t = SystemClock.uptimeMillis();
        touch(panel, MotionEvent.ACTION_DOWN, t, t, r.centerX(), r.bottom - 1);
        for (int i = 1; i <= moves; i++) {
            touch(panel, MotionEvent.ACTION_MOVE, t, t + 20 * i, r.centerX(), r.bottom - 1 - i * r.height() / moves);
        }
        touch(panel, MotionEvent.ACTION_UP, t, t + 20 * moves + 20, r.centerX(), r.top);
        shadowOf(Looper.getMainLooper()).idle();
        int requests = 0;
        // Each started-activity intent recorded for the application is drained. Only those asking
        // for the manage-write-settings screen are counted, so later calls start with an empty
        // queue.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Settings.ACTION_MANAGE_WRITE_SETTINGS.equals(next.getAction())) requests++;
        }
        return requests;
    }

    @Test
    public void withoutWriteSettingsALongDragOnTheBrightnessSliderAsksNoMoreOftenThanAShortOne() {
        // Setting the write-settings app op to errored makes the app lack that permission, so
        // changing brightness has to ask for it.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        NotificationService service = start(11);
        ControlCenterView panel = laidOut(service);
        int shortDrag = writeSettingsRequests(panel, panel.getMViewBright(), 1);
        assertTrue(shortDrag > 0);
        // An eight-move drag must open the permission screen exactly as often as a one-move drag,
        // not once per move.
        assertEquals(shortDrag, writeSettingsRequests(panel, panel.getMViewBright(), 8));
    }

    @Test
    public void everySavedTileIsOnThePanelAndTheRecorderTileStartsTheAppChosenOnTheRecorderScreen() {
        install("com.example.chosen");
        install("com.example.voicerecorder");
        // The stored recorder choice names the first installed package, while a second
        // recorder-looking package is also installed.
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("recorder_app", "com.example.chosen").commit();
        NotificationService service = start(11);
        ControlCenterView panel = openPanel(service);
        View recorder = null;
        // Every tile of type ViewOneChange must lie inside the 360x640 screen. The one whose item
        // type is 8 is the tile tapped afterwards.
        for (View tile : panel.mAllViews) {
            if (!(tile instanceof ViewOneChange)) continue;
            assertTrue(new Rect(0, 0, 360, 640).contains(rectOn(panel, tile)));
            if (((ViewOneChange) tile).itemControl.type == 8) recorder = tile;
        }
        tap(panel, recorder);
        // The started activity must belong to the package chosen in preferences, not the other
        // installed one.
        assertEquals("com.example.chosen", shadowOf(service).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void theCameraTileStartsTheCamera() {
        NotificationService service = start(11);
        ControlCenterView panel = openPanel(service);
        tap(panel, panel.mViewCamera);
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, shadowOf(service).getNextStartedActivity().getAction());
    }

    /** A paused session whose controller records the calls it is sent. */
    private MediaController pausedSession(List<String> calls) {
        // The proxy's invocation handler records every method name it is called with. It returns
        // false, 0 or 0L for boolean, int and long results. For asBinder it returns one fixed
        // Binder, so the token has a stable identity. For anything else it returns null.
        Binder token = new Binder();
        ISessionController binder = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? false : type == int.class ? 0 : type == long.class ? 0L
                            : method.getName().equals("asBinder") ? token : null;
                });
        // The controller is built over the proxy, so its transport calls such as play or next end
        // up in the recorded list.
        MediaController controller = new MediaController(context, new MediaSession.Token(0, binder));
        // The shadow's playback state is set to paused at position 0 with speed 1, which is what
        // the panel reads.
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build());
        return controller;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text heights, so the buttons fit in the 2x2 block
    public void theMusicButtonsReachTheSessionAndLeaveThePanelOpen() {
        List<String> calls = new ArrayList<>();
        MediaController controller = pausedSession(calls);
        // The shadow session manager returns this controller as an active session.
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(controller);
        NotificationService service = start(11);
        ControlCenterView panel = openPanel(service);
        // Another 500 ms after opening gives the service time to pick up the active session before
        // the identity check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(controller, service.getMediaController());
        ControlCenterOverlay overlay = service.getControlCenter();

        tap(panel, panel.mViewMusic.playButton);
        assertTrue(calls.contains("play"));
        assertTrue(overlay.panelVisible);
        // The player page's next button.
        panel.mViewPager.setCurrentPage(1, false);
        laidOut(service);
        tap(panel, panel.mViewMediaPlayer.nextButton);
        assertTrue(calls.contains("next"));
        assertTrue(overlay.panelVisible);

        // The player closes its session while another player's session stays paused: the panel
        // moves to that one.
        MediaController other = pausedSession(new ArrayList<>());
        // The first controller is removed and a new paused one takes its place. One second of
        // looper time lets the service switch to it.
        shadowOf(context.getSystemService(MediaSessionManager.class)).clearControllers();
        shadowOf(context.getSystemService(MediaSessionManager.class)).addController(other);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(other, service.getMediaController());
    }

    @Test
    public void nightShiftTintsOnAndOff() {
        NotificationService service = start(11);
        ControlCenterOverlay overlay = service.getControlCenter();
        context.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("night_shift", true).commit();
        // onStartCommand is called directly on the running service with code 13 and rising start
        // ids 2 and 3. Each call applies the current "night_shift" value.
        service.onStartCommand(new Intent().putExtra("data_id_notification", 13), 0, 2);
        assertTrue(overlay.nightShiftVisible);
        assertTrue(windows(service).getViews().contains(overlay.nightShiftView));
        // The looper is idled so the newly added tint window is measured and laid out before its
        // size is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(360, overlay.nightShiftView.getWidth());
        assertEquals(640, overlay.nightShiftView.getHeight());
        // The panel's dark-mode tile mirrors the tint: checked while it shows and unchecked after
        // it is removed.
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
        // The global setting is changed first because the receiver reads it when the broadcast
        // arrives. Idling the looper delivers the broadcast to registered receivers.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.mViewConnect.airplaneButton.active);
        // One broadcast updates both the connect block's airplane button and the network page's
        // airplane item.
        assertTrue(panel.mViewNetwork.airplaneItem.active);
    }

    @Test
    public void withoutOverlayPermissionTheHandleStaysHidden() {
        ShadowSettings.setCanDrawOverlays(false);
        NotificationService service = start(11);
        // With overlays denied, the service still builds the control centre but adds no window at
        // all.
        assertFalse(service.getControlCenter().touchViewAttached);
        assertEquals(0, windows(service).getViews().size());
    }
}
