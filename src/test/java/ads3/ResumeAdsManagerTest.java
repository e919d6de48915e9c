/*
 * Robolectric tests of the ad shown when the user comes back to the app. setUp builds
 * BackgroundActivity, idles, and clears the logged events, so only events from the return are
 * counted. leaveAndReturn steps the screen through pause, stop, start and resume, then calls
 * moveToForeground directly, because no process lifecycle event fires here. The tests check that
 * one return shows one app-open ad. They also check that an ad click, on a house banner or on a
 * native button, skips the next return's ad but not the one after it.
 */
package ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
import com.calrinia.ioslauncher.screen.activity.SettingActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import ads.AdsApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResumeAdsManagerTest {
    private ActivityController<? extends Activity> screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(BackgroundActivity.class).setup();
        // The looper is idled before the clear so that work posted during setup, and anything it
        // logs, is not counted later.
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseAnalytics.clearLoggedEvents();
    }

    /** The user leaves the app and comes back to the screen; the process lifecycle's ON_START calls moveToForeground. */
    private void leaveAndReturn() {
        // The order pause, stop, start, resume is the one a real leave and return goes through.
        screen.pause().stop();
        screen.start().resume();
        ((AdsApplication) RuntimeEnvironment.getApplication()).moveToForeground();
        // The resume ad's load and show are posted to the main looper, so the counts are read only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int resumeAdsShown() {
        int count = 0;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            Bundle params = event.params;
            // Screens are not filtered. The count covers every app_open show since setUp, so a
            // second return in one test adds to the first return's count.
            if (event.name.equals("ad_show") && "app_open".equals(params.getString("ad_format"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void comingBackToTheAppShowsTheResumeAdBehindTheLoadingDialog() {
        leaveAndReturn();

        assertEquals(1, resumeAdsShown());
        boolean paid = false;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            // Paid events carry the format under "ad_type", not "ad_format".
            paid |= event.name.equals("ad_paid") && "app_open".equals(event.params.getString("ad_type"));
        }
        assertEquals(true, paid);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        ResumeAdsManager manager = AdManager.getInstance().getResumeAdsManager();
        assertFalse(manager.showing);
        assertNull("the shown ad is used up", manager.ad);
    }

    @Test
    public void afterAnAdClickTheReturnShowsNoResumeAdButTheNextReturnDoes() {
        // A house ad in the banner slot (the banner fails on a blank ad unit id) opens another app's store page.
        Map<String, Object> config = new HashMap<>();
        // With cross ads on, the failed banner is replaced by the house ad from no_ads_model.
        config.put("show_cross_ads_banner", "true");
        config.put("no_ads_model", "{\"type\": 2, \"action_link\": \"\", \"app_package\": \"com.example.nightshift\","
                + " \"headline\": \"Night Shift Pro\", \"call_to_action\": \"Install\"}");
        RemoteConfig.getInstance().defaults = config;
        Activity activity = screen.get();
        FrameLayout slot = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(slot);
        // The blank unit id " " makes the banner load fail, so the slot gets the house ad.
        AdManager.getInstance().banner.loadBanner(activity, slot, "background", " ", false, "");
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) slot.findViewById(R.id.ads_promo_headline).getParent().getParent()).performClick();

        leaveAndReturn();
        // The return right after the click shows no resume ad.
        assertEquals(0, resumeAdsShown());

        leaveAndReturn();
        // The count is cumulative, so 1 here means this second return showed exactly one ad.
        assertEquals(1, resumeAdsShown());
    }

    @Test
    public void aTapOnTheMainScreensNativeButtonLogsAClickAndSkipsOnlyTheNextResumeAd() throws InterruptedException {
        // With the right to post notifications granted, the main screen loads its native at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The screen is replaced, so leaveAndReturn now pauses and resumes SettingActivity.
        screen = Robolectric.buildActivity(SettingActivity.class).setup();
        ViewGroup slot = screen.get().findViewById(R.id.ads_banner_container);
        // The native loads on an IO thread, is inflated on a worker and bound on the main looper.
        for (int i = 0; i < 100 && slot.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ((NativeAdView) slot.getChildAt(0)).getCallToActionView().performClick();
        boolean clicked = false;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            // The click must be logged with the ad_place of this screen.
            clicked |= event.name.equals("ad_click") && "setting_scr".equals(event.params.getString("ad_place"));
        }
        assertTrue(clicked);

        leaveAndReturn();
        assertEquals(0, resumeAdsShown());

        leaveAndReturn();
        assertEquals(1, resumeAdsShown());
    }
}
