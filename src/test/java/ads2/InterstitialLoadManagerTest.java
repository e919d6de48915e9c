package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import ads.screen.AdCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLoadManagerTest {

    static final class Counter implements AdCallback {
        int calls;

        @Override
        public void onAdComplete() {
            calls++;
        }
    }

    private final Map<String, Object> config = new HashMap<>();

    @Before
    public void setUp() {
        // The app is in the foreground. Robolectric starts no manifest provider, so the process
        // lifecycle (one for the whole test run) follows no activity and is set here.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        // No resume ad over the screen when it starts: its dismissal would skip the next interstitial.
        config.put("disable_ads_resume", "true");
        RemoteConfig.getInstance().defaults = config;
        FirebaseAnalytics.clearLoggedEvents();
    }

    @After
    public void toTheBackground() {
        // Back in the background, where the other tests find the process lifecycle.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    private static BackgroundActivity startScreen() {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        // The screen's start requested the interstitial; the ads SDK answers on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<Bundle> events(String name) {
        List<Bundle> found = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            if (event.name.equals(name)) {
                found.add(event.params);
            }
        }
        return found;
    }

    @Test
    public void backShowsTheInterstitialAndLeavesTheScreenOnceTheAdIsClosed() {
        BackgroundActivity activity = startScreen();
        InterstitialLoadManager manager = AdManager.getInstance().getInterstitialManager();
        assertNotNull(manager.ad);

        activity.findViewById(R.id.bg_back).performClick();
        // The loading dialog covers the screen for 800 ms before the ad.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        idleFor(1000);
        List<Bundle> shows = events("ad_show");
        assertEquals(1, shows.size());
        assertEquals("interstitial", shows.get(0).getString("ad_type"));
        assertEquals("background", shows.get(0).getString("ad_place"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        assertFalse(manager.showing);
    }

    @Test
    public void aSecondShowInsideTheShowIntervalIsSkippedAndTheNextStepStillRuns() {
        // Reloads at once, so an ad is ready for the second show.
        config.put("time_interval_app_inter_load", "0");
        BackgroundActivity activity = startScreen();
        InterstitialLoadManager manager = AdManager.getInstance().getInterstitialManager();

        Counter first = new Counter();
        manager.showInter(activity, first);
        idleFor(1000);
        assertEquals(1, first.calls);
        assertNotNull("reloaded after the show", manager.ad);

        Counter second = new Counter();
        manager.showInter(activity, second);
        idleFor(1000);
        assertEquals(1, second.calls);
        assertEquals(1, events("ad_show").size());
        assertNotNull("the held ad is kept for a later show", manager.ad);
    }

    @Test
    public void aLoadInsideTheLoadIntervalIsSkippedAndItsCallbackRunsAtOnce() {
        BackgroundActivity activity = startScreen();
        InterstitialLoadManager manager = AdManager.getInstance().getInterstitialManager();
        manager.showInter(activity, new Counter());
        idleFor(1000);
        // The reload right after the show came inside time_interval_app_inter_load (3 s).
        assertNull(manager.ad);
        int loadsStarted = interLoadsStarted();

        Counter done = new Counter();
        manager.tryLoadInter(done);
        assertEquals(1, done.calls);
        idleFor(100);
        assertNull(manager.ad);
        assertEquals(loadsStarted, interLoadsStarted());
    }

    private static int interLoadsStarted() {
        int count = 0;
        for (Bundle bundle : events("ad_start_load")) {
            if ("interstitial".equals(bundle.getString("ad_format"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aScreenListedForReplacementShowsTheShowManagersAdAndLogsItsSuccess() {
        config.put("native_full_replace_inter_screens", "background");
        config.put("track_native_full_replace_inter", "true");
        AdManager.getInstance().getInterstitialManager().updateConfig();
        BackgroundActivity activity = startScreen();
        InterstitialShowManager showManager = AdManager.getInstance().getInterShowManager();
        // Entering the screen named it on the show manager too, which preloaded its ad.
        assertEquals("background", showManager.screenName);
        assertNotNull(showManager.ad);

        Counter next = new Counter();
        // Naming the screen again asks the show manager to load while its interval runs: skipped.
        activity.showInter(false, next);
        idleFor(1000);

        assertEquals(1, next.calls);
        List<Bundle> shows = events("ad_show");
        assertEquals(1, shows.size());
        assertEquals("background", shows.get(0).getString("ad_place"));
        List<String> steps = new ArrayList<>();
        for (Bundle bundle : events("track_native_full_replace_inter")) {
            steps.add(bundle.getString("action_name"));
        }
        assertEquals(List.of("start_show", "show_success"), steps);
    }
}
