/*
 * Robolectric tests of the splash's app-open flow and of the open-or-interstitial fallback. They
 * check results through the analytics events logged for the "splash" screen and through the
 * managers' fields. The first test runs the whole splash. The second drives OpenAppAdManager by
 * hand as the splash would: a load step (start) and then a show step. It idles the main looper
 * after each step so the queued ad callbacks run before anything is asserted.
 */
package ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
import com.calrinia.ioslauncher.screen.activity.SplashActivityTest;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import ads.screen.AdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OpenAdsManagerTest {

    @Before
    public void clearEvents() {
        // The logged events build up across tests, so each test starts from an empty list and its
        // event lists hold only what it caused itself.
        FirebaseAnalytics.clearLoggedEvents();
    }

    /** The formats whose load succeeded, in order. */
    private static List<String> loaded(String event) {
        List<String> formats = new ArrayList<>();
        for (FirebaseAnalytics.LoggedEvent logged : FirebaseAnalytics.getLoggedEvents()) {
            Bundle params = logged.params;
            // Only events with the given name and the screen "splash" count, and they are kept in
            // logging order. For example, a failed app-open load followed by a successful
            // interstitial load gives [app_open] for "ad_load_failed" and [interstitial] for
            // "ad_load_success".
            if (logged.name.equals(event) && "splash".equals(params.getString("screen"))) {
                formats.add(params.getString("ad_format"));
            }
        }
        return formats;
    }

    @Test
    public void theSplashShowsItsAppOpenAdAndMovesOnOnceItIsClosed() throws InterruptedException {
        SplashActivityTest.runSplash();

        // A single-element list means exactly one app-open load and one show on the splash; a
        // retried load or a second show would make these lists longer.
        assertEquals(List.of("app_open"), loaded("ad_load_success"));
        assertEquals(List.of("app_open"), loaded("ad_show"));
        OpenAdsManager manager = AdManager.getInstance().getOpenAdsManager();
        assertNull("the ad was shown and used up", manager.ad);
        assertFalse(manager.showing);
        // By the time the splash has moved on, the most recent dialog has been dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A full-screen ad was just closed: the next in-app interstitials are skipped.
        assertEquals(2, AdManager.getInstance().getInterstitialManager().remainingInterDisables);
    }

    @Test
    public void withNoAppOpenAdTheOpenOrInterManagerLoadsAndShowsAnInterstitial() {
        Map<String, Object> config = new HashMap<>();
        // No app-open ad unit: that load reports no ad at once.
        config.put("control_centersplash_open_id", ",");
        // The defaults are replaced by a map holding only this key.
        RemoteConfig.getInstance().defaults = config;
        // The activity is needed only as the host that show draws on.
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        // The splash picks this manager only for a remote splash_ads_type 4 (by default 3): it is
        // run here as the splash would run it, a load step and then a show.
        OpenAppAdManager manager = AdManager.getInstance().getOpenOrInterAdsManager();
        manager.setPlacement("splash");
        Counter loaded = new Counter();
        // The load step reports through the callback once it ends, whichever ad it ended with.
        manager.start(loaded);
        shadowOf(Looper.getMainLooper()).idle();
        // One callback call, one failed app-open and one successful interstitial: the fallback ran
        // in that order within a single load step.
        assertEquals(1, loaded.calls);
        assertEquals(List.of("app_open"), loaded("ad_load_failed"));
        assertEquals(List.of("interstitial"), loaded("ad_load_success"));

        Counter closed = new Counter();
        manager.show(activity, closed);
        // show returns before the ad is closed, so the callback has not run yet while the dialog
        // is up.
        assertEquals(0, closed.calls);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling lets the close arrive; the callback then runs once and the dialog is gone.
        assertEquals(1, closed.calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull("the interstitial was shown and used up", manager.ad);
        assertEquals(List.of("interstitial"), loaded("ad_show"));
    }

    /**
     * Counts onAdComplete calls so a test can tell a callback that never ran, or ran twice, from
     * one that ran once.
     */
    static final class Counter implements AdCallback {
        int calls;

        @Override
        public void onAdComplete() {
            calls++;
        }
    }
}
