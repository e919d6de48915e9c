package adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @After
    public void clearFile() {
        System.clearProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY);
    }

    @Test
    public void answersTheAppDefaultsThenTheFetchedFileThenTheCallersDefault() throws Exception {
        // The defaults are the ones SimpleCenterApplication set when Robolectric started it.
        RemoteConfig config = RemoteConfig.getInstance();
        assertEquals(3L, config.getLong(0L, "splash_ads_type"));
        assertEquals(15000L, config.getLong(15000L, "time_interval_app_inter"));
        assertEquals(false, config.getBoolean("show_start_page_2_4_6"));

        File file = File.createTempFile("remote-config", ".json");
        Files.writeString(file.toPath(), "{\"splash_ads_type\": 5, \"show_start_page_2_4_6\": true,"
                + " \"ads_check_native_full_ratio\": \"0.5\", \"no_ads_model\": \"\"}");
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.getPath());
        config.config.fetchAndActivate();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5L, config.getLong(0L, "splash_ads_type"));
        assertEquals(1L, config.getLong(0L, "main_native_type"));
        assertTrue(config.isEnabled("show_start_page_2_4_6"));
        assertEquals(0.5f, config.getFloat("ads_check_native_full_ratio", 1.0f), 0f);
        assertEquals("unit-1", config.getString("no_ads_model", "unit-1"));
    }
}
