/*
 * Checks StartPageActivity's paged intro. Each next tap advances the view pager, and the last page
 * starts StartWallpaperActivity and records the start page count that SplashActivity later reads
 * to go straight to the main screen. A second test waits for the native ad loaded at start to be
 * bound into the bottom ad slot.
 */
package com.calrinia.ioslauncher.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.calrinia.ioslauncher.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.LocaleUtils;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    @Test
    public void nextPagesForwardAndFinishesOnTheWallpaperPage() {
        Context context = RuntimeEnvironment.getApplication();
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class,
                new Intent(context, StartPageActivity.class)).setup().get();
        // Three taps: pages 0, 1 and 2 are each checked before their tap, with a second of looper
        // time for the page change.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, activity.binding.viewPager.getCurrentItem());
            activity.binding.btnNext.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the third tap, up to 20 s of looper time for the wallpaper screen to start.
        for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.calrinia.ioslauncher.screen.activity.StartWallpaperActivity", next.getComponent().getClassName());
        // The count reaches 1 once the pages are done; SplashActivityTest stores this same value
        // to reach the main screen.
        assertEquals(1, LocaleUtils.getStartPageCount(context));
    }

    @Test
    public void theStartPagesShowTheStartPageNativeInTheirAdSlot() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class,
                new Intent(context, StartPageActivity.class)).setup().get();
        // The slot is looked up inside the bottom ad container.
        ViewGroup slot = activity.binding.adContainerBottom.findViewById(R.id.ads_banner_container);
        // The native loaded at start comes in on an IO thread and is bound on the main looper.
        for (int i = 0; i < 100 && slot.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The bound view must be the SDK's NativeAdView.
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
    }
}
