package app.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.calrinia.ioslauncher.R;
import com.calrinia.ioslauncher.screen.activity.BackgroundActivity;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import adconfig.AdManager;
import adconfig.RemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeFullScreenAdTest {

    @Before
    public void setUp() {
        // The app is in the foreground (Robolectric starts no manifest provider, so the process
        // lifecycle follows no activity), as the interstitial before the native ad needs.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        Map<String, Object> config = new HashMap<>();
        config.put("disable_ads_resume", "true");
        // The background screen shows the full-screen native after its interstitial.
        config.put("native_full_after_inter_screens", "background");
        RemoteConfig.getInstance().defaults = config;
        AdManager.getInstance().getInterstitialManager().updateConfig();
    }

    @After
    public void toTheBackground() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void afterTheInterstitialTheNativeAdCoversTheScreenAndClosesOnlyAfterItsCountdown() {
        NativeFullScreenAd fullScreen = AdManager.getInstance().getNativeFullManager();
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's resume loads the native that follows its interstitial.
        assertNotNull(fullScreen.nativeAd);

        // Back: loading dialog, interstitial, then the full-screen native over the screen.
        activity.findViewById(R.id.bg_back).performClick();
        idleFor(1000);
        View shown = fullScreen.container;
        assertNotNull(shown);
        assertSame(activity.findViewById(android.R.id.content), shown.getParent());
        NativeAdView adView = shown.findViewById(R.id.nativeAdView);
        assertEquals("Test ad", ((TextView) adView.getHeadlineView()).getText().toString());
        View close = shown.findViewById(R.id.closeImage);
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertFalse(shown.findViewById(R.id.skipButton).isEnabled());

        // Back during the 3 s countdown is held by the ad and does not leave the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFor(1500);
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertFalse(activity.isFinishing());

        idleFor(2000);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.INVISIBLE, shown.findViewById(R.id.countdownText).getVisibility());

        // Closing runs the screen's callback, which leaves it; the ad view goes after 500 ms.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idleFor(600);
        assertTrue(activity.isFinishing());
        assertNull(shown.getParent());
        assertFalse(fullScreen.loaded);
        assertFalse(fullScreen.showing);
    }
}
