package ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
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
    private ActivityController<BackgroundActivity> screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(BackgroundActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseAnalytics.clearLoggedEvents();
    }

    /** The user leaves the app and comes back to the screen; the process lifecycle's ON_START calls moveToForeground. */
    private void leaveAndReturn() {
        screen.pause().stop();
        screen.start().resume();
        ((AdsApplication) RuntimeEnvironment.getApplication()).moveToForeground();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int resumeAdsShown() {
        int count = 0;
        for (FirebaseAnalytics.LoggedEvent event : FirebaseAnalytics.getLoggedEvents()) {
            Bundle params = event.params;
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
        config.put("show_cross_ads_banner", "true");
        config.put("no_ads_model", "{\"type\": 2, \"action_link\": \"\", \"app_package\": \"com.example.nightshift\","
                + " \"headline\": \"Night Shift Pro\", \"call_to_action\": \"Install\"}");
        RemoteConfig.getInstance().defaults = config;
        BackgroundActivity activity = screen.get();
        FrameLayout slot = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(slot);
        AdManager.getInstance().banner.loadBanner(activity, slot, "background", " ", false, "");
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) slot.findViewById(R.id.ads_promo_headline).getParent().getParent()).performClick();

        leaveAndReturn();
        assertEquals(0, resumeAdsShown());

        leaveAndReturn();
        assertEquals(1, resumeAdsShown());
    }
}
