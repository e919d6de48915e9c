/*
 * Tests the banner slot. A shimmer placeholder shows while the banner loads and is replaced by an
 * AdView in the container. When a load fails with cross ads enabled, the container holds instead
 * the house ad described by the no_ads_model JSON. bannerSlot adds a fresh FrameLayout to the
 * screen's content, so each test loads into an empty slot.
 */
package com.allelin.admob.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsManagerImplTest {

    /** A screen with an empty banner slot. */
    private static FrameLayout bannerSlot(BackgroundActivity activity) {
        FrameLayout slot = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(slot);
        return slot;
    }

    @Test
    public void theBannerLoadsIntoTheSlotInPlaceOfItsPlaceholder() {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        FrameLayout slot = bannerSlot(activity);

        AdManager.getInstance().banner.loadBannerWithDefaults(activity, slot);
        // The shimmer is visible right after the call, before the looper runs, so the placeholder
        // is set up synchronously.
        assertEquals(View.VISIBLE, slot.findViewById(R.id.ads_banner_shimmer).getVisibility());
        // The load result is delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, slot.findViewById(R.id.ads_banner_shimmer).getVisibility());
        LinearLayout container = slot.findViewById(R.id.ads_banner_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The AdView holds exactly one child.
        assertEquals(1, ((AdView) container.getChildAt(0)).getChildCount());
    }

    @Test
    public void aBannerThatFailsToLoadShowsTheHouseAdFromTheRemoteModel() {
        Map<String, Object> config = new HashMap<>();
        // Without this flag, a failed banner would not be replaced by the house ad.
        config.put("show_cross_ads_banner", "true");
        config.put("no_ads_model", houseAd());
        RemoteConfig.getInstance().defaults = config;
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        FrameLayout slot = bannerSlot(activity);

        // The ads SDK rejects a blank ad unit id, so this load fails.
        AdManager.getInstance().banner.loadBanner(activity, slot, "background", " ", false, "");
        // The failure is delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, slot.findViewById(R.id.ads_banner_shimmer).getVisibility());
        LinearLayout container = slot.findViewById(R.id.ads_banner_container);
        // One child only: the house ad is the container's sole content.
        assertEquals(1, container.getChildCount());
        // Headline and button text come from the JSON fields headline and call_to_action.
        assertEquals("Night Shift Pro", ((TextView) container.findViewById(R.id.ads_promo_headline)).getText().toString());
        assertEquals("Install", ((TextView) container.findViewById(R.id.ads_promo_cta)).getText().toString());
    }

    /** A type 2 (headline, body, button) house ad that opens another app's store page. */
    static String houseAd() {
        // The action_link is empty and app_package is set; body is included for the type 2 layout.
        return "{\"type\": 2, \"action_link\": \"\", \"app_package\": \"com.example.nightshift\","
                + " \"headline\": \"Night Shift Pro\", \"body\": \"Warm colours at night\", \"call_to_action\": \"Install\"}";
    }
}
