package adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.allelin.admob.nativead.CachedNativeAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void registryHandsBackTheRegisteredManagerAndAnEmptySlotForAnUnknownKey() {
        // The application (started by Robolectric from the manifest) has registered its managers.
        AdManager adManager = AdManager.getInstance();

        CachedNativeAdManager language = adManager.getNativeAd("start-language");
        assertSame(adManager.allManagers.get("start-language"), language);
        assertEquals("control_centerstart_language_native_id", language.placementId);

        CachedNativeAdManager unknown = adManager.getNativeAd("no-such-placement");
        assertNotSame(unknown, adManager.getNativeAd("no-such-placement"));
        assertNull(unknown.nativeAd);
        assertFalse(unknown.loading);
    }
}
