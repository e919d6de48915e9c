package adconfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's remote settings: a value fetched into Firebase Remote Config wins, then the app's own
 * {@link #defaults}, then the default that the caller passes.
 */
public final class RemoteConfig {

    private static RemoteConfig instance;

    public final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

    /** Values used while a key has no fetched value; the application sets them at start. */
    public Map<String, Object> defaults = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /** Sets how long fetched values are kept before a fetch asks again, in milliseconds. */
    public void initialize(FirebaseApp app, long cacheExpirationMillis) {
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(cacheExpirationMillis / 1000L)
                .build());
    }

    private String raw(String key) {
        String value = config.getString(key);
        if (value.isEmpty() && defaults.containsKey(key)) {
            value = String.valueOf(defaults.get(key));
        }
        return value.trim();
    }

    public boolean getBoolean(String key) {
        String value = raw(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public long getLong(long defaultValue, String key) {
        try {
            return Long.parseLong(raw(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloat(String key, float defaultValue) {
        try {
            return Float.parseFloat(raw(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String getString(String key) {
        return raw(key);
    }

    public String getString(String key, String defaultValue) {
        String value = raw(key);
        return value.isEmpty() ? defaultValue : value;
    }
}
