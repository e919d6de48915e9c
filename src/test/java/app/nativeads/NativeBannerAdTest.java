/*
 * Tests that, with start_language_ads_type 4, the start language screen shows at its bottom the
 * native banner loaded ahead of time. The test starts the "start-language" slot by hand, idles
 * until its callback has run once and one ad is queued, and then opens the screen. The banner
 * taken from nativeBanners is the same object the screen reads from, so what it queued is what the
 * screen shows.
 */
package app.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.StartLanguageActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

import adconfig.AdManager;
import adconfig.RemoteConfig;
import ads.screen.AdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerAdTest {

    /**
     * Counts onAdComplete calls so the test can check the load step reported exactly once.
     */
    static final class Counter implements AdCallback {
        int calls;

        @Override
        public void onAdComplete() {
            calls++;
        }
    }

    // The start language screen with the native banner provider (4) shows the banner the splash loaded ahead.
    @Test
    public void theStartLanguageScreenShowsThePreloadedBannerAtItsBottom() {
        Map<String, Object> config = new HashMap<>();
        config.put("start_language_ads_type", "4");
        RemoteConfig.getInstance().defaults = config;
        NativeBannerAd banner = (NativeBannerAd) AdManager.getInstance().nativeBanners.get("start-language");
        // The splash's loader starts the slot as one of its steps; the ads SDK answers on the main looper.
        Counter loaded = new Counter();
        banner.start(loaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.calls);
        // One queued ad means the load filled the slot once.
        assertEquals(1, banner.queue.size());

        Context context = RuntimeEnvironment.getApplication();
        StartLanguageActivity activity = Robolectric.buildActivity(StartLanguageActivity.class,
                new Intent(context, StartLanguageActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup bottom = (ViewGroup) activity.findViewById(R.id.ad_container_bottom);
        // The ad view is taken as the last child of the bottom container.
        NativeAdView adView = (NativeAdView) bottom.getChildAt(bottom.getChildCount() - 1);
        // The shown headline must match the first queued ad's headline and also the literal text.
        assertEquals(banner.queue.getFirst().nativeAd.getHeadline(), ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Test ad", ((TextView) adView.getHeadlineView()).getText().toString());
        // A height above zero shows the bottom container was sized to the ad.
        assertTrue(bottom.getLayoutParams().height > 0);
        // The first stored view shows that the banner was rendered as a NativeBannerView.
        assertTrue(banner.bannerViews.values().iterator().next() instanceof NativeBannerView);
    }
}
