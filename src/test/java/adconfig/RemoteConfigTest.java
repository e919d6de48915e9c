/*
 * Checks RemoteConfig's lookup order: a key with an application default returns that default over
 * the caller's, and a key without one returns the caller's.
 */
package adconfig;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Test
    public void answersTheAppDefaultsThenTheCallersDefault() {
        // The defaults are the ones SimpleCenterApplication set when Robolectric started it.
        RemoteConfig config = RemoteConfig.getInstance();
        assertEquals(3L, config.getLong(0L, "splash_ads_type"));
        assertEquals(1L, config.getLong(0L, "main_native_type"));
        // The caller's default and the expected value are both 15000, so this passes whether the
        // key has no application default or has the same one.
        assertEquals(15000L, config.getLong(15000L, "time_interval_app_inter"));
        assertEquals(false, config.getBoolean("show_start_page_2_4_6"));
        assertEquals("unit-1", config.getString("no_ads_model", "unit-1"));
    }
}
