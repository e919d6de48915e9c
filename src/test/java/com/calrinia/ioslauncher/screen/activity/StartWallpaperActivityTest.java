/*
 * Drives the first-run wallpaper picker in a simulated Android runtime and checks what pressing
 * next leaves behind. One shared helper starts the activity, selects the pager page at index 2 and
 * presses next. It then pumps the main looper until a started activity or service is recorded. The
 * two tests differ only in the "first_init_service" preference. Without it, the choice is parked
 * in preferences and only the next screen opens; with it, the notification service is started.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.calrinia.ioslauncher.service.NotificationService;
import com.calrinia.ioslauncher.util.SettingsHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import util.LocaleUtils;

/**
 * Native graphics mode draws real pixels, so the saved file's colour can be read back at the end
 * of the first test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartWallpaperActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the page, picks pager page 2 (bg2), presses next; returns the activity once it moved on. */
    private StartWallpaperActivity pickThirdAndNext() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so its fragment and views
        // exist before the looper is idled.
        StartWallpaperActivity activity = Robolectric.buildActivity(StartWallpaperActivity.class,
                new Intent(context, StartWallpaperActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker fragment is expected to be the only fragment, or at least the first one, in
        // the activity's fragment manager.
        StartWallpaperFragment fragment = (StartWallpaperFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Passing false skips the smooth scroll, so the page change needs no animation time before
        // the click.
        fragment.binding.second.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.btnNext.performClick();
        // the file is written on the IO dispatcher (a real thread), then the ad and the next screen
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null
                && shadowOf(activity).peekNextStartedService() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // A started service alone can end the first loop, so up to 40 more simulated seconds are
        // given for delayed main-thread work to open the next screen.
        for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return activity;
    }

    @Test
    public void nextSavesTheChosenWallpaperAndOpensTheMainScreen() throws InterruptedException, IOException {
        StartWallpaperActivity activity = pickThirdAndNext();
        // getNextStartedActivity removes the intent from the shadow's queue, unlike the peek calls
        // in the helper.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the page moved on", next);
        assertEquals(LocaleUtils.MAIN_SCREEN, next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        SharedPreferences prefs = SettingsHelper.getPrefs(context);
        // the service is not set up yet: the wallpaper waits for it
        assertTrue(prefs.getBoolean("pending_update_wallpaper", false));
        assertNull(shadowOf(activity).getNextStartedService());
        // If the path were never written, the empty default would give a file named "" and the
        // name check would fail.
        File file = new File(prefs.getString("wallpaper_gallery", ""));
        assertTrue(file.getName().startsWith("image_gallery"));
        assertEquals(4, prefs.getInt("state_wall", 0));
        // the picture is the chosen page's (bg2 is a solid #065F46)
        BufferedImage saved = ImageIO.read(file);
        assertNotNull(saved);
        // The centre pixel is read because a solid-colour page gives the same value anywhere. For
        // an ARGB value 0xFF065F46, shifting right by 16 and masking gives 0x06 for red, shifting
        // by 8 gives 0x5F for green, and masking alone gives 0x46 for blue.
        int pixel = saved.getRGB(saved.getWidth() / 2, saved.getHeight() / 2);
        // Each channel may differ by up to 4, which leaves room for encoding loss.
        assertEquals(0x06, (pixel >> 16) & 0xff, 4);
        assertEquals(0x5F, (pixel >> 8) & 0xff, 4);
        assertEquals(0x46, pixel & 0xff, 4);
    }

    @Test
    public void withTheServiceSetUpTheWallpaperGoesToTheService() throws InterruptedException {
        // commit() writes the flag synchronously, so the activity already sees it when it starts.
        SettingsHelper.getPrefs(context).edit().putBoolean("first_init_service", true).commit();
        StartWallpaperActivity activity = pickThirdAndNext();
        Intent service = shadowOf(activity).getNextStartedService();
        assertNotNull(service);
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        // The service is told which job to do through the "data_id_notification" extra, here 23.
        assertEquals(23, service.getIntExtra("data_id_notification", 0));
        assertFalse(SettingsHelper.getPrefs(context).getBoolean("pending_update_wallpaper", false));
    }
}
