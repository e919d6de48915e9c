/*
 * Stand-in for Firebase Remote Config (not served here). It answers the defaults the app sets;
 * fetch() reads a local flat JSON object (key -> value) from the file that the system property
 * "remote.config.file" names, and activate() makes those values win over the defaults. Without
 * the property a fetch succeeds with no values. A key with no value answers false, 0 or "".
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    /** The system property naming the local JSON file that stands for the server's values. */
    public static final String CONFIG_FILE_PROPERTY = "remote.config.file";

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String TAG = "FirebaseRemoteConfig";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {}

    /** Works with or without a started FirebaseApp. */
    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.DEFAULT_APP_NAME);
    }

    public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return getInstance(app == null ? FirebaseApp.DEFAULT_APP_NAME : app.getName());
    }

    private static FirebaseRemoteConfig getInstance(String appName) {
        synchronized (instances) {
            FirebaseRemoteConfig config = instances.get(appName);
            if (config == null) {
                config = new FirebaseRemoteConfig();
                instances.put(appName, config);
            }
            return config;
        }
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            if (value == null) continue;
            defaults.put(entry.getKey(), value instanceof byte[]
                    ? new String((byte[]) value, StandardCharsets.UTF_8) : value.toString());
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /** Reads the file named by {@link #CONFIG_FILE_PROPERTY}; a file that can't be read fails the task. */
    public synchronized Task<Void> fetch() {
        try {
            fetched = readConfigFile();
            return Tasks.forResult(null);
        } catch (Exception e) {
            Log.w(TAG, "fetch failed", e);
            return Tasks.forException(e);
        }
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** Makes the fetched values active (reading the file first when nothing was fetched); true when they changed. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            Task<Void> fetch = fetch();
            if (!fetch.isSuccessful()) return Tasks.forException(fetch.getException());
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        fetched = null;
        return Tasks.forResult(changed);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) return Tasks.forException(fetch.getException());
        return activate();
    }

    private static Map<String, String> readConfigFile() throws IOException, org.json.JSONException {
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        if (path == null || path.trim().isEmpty()) return values;
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path.trim())), StandardCharsets.UTF_8));
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            if (value == JSONObject.NULL) continue;
            values.put(key, value instanceof Number ? JSONObject.numberToString((Number) value) : value.toString());
        }
        return values;
    }

    private synchronized String active(String key) {
        return active.get(key);
    }

    private synchronized String defaultValue(String key) {
        return defaults.get(key);
    }

    public String getString(String key) {
        String value = active(key);
        if (value == null) value = defaultValue(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    public boolean getBoolean(String key) {
        for (String value : new String[] {active(key), defaultValue(key)}) {
            if (value == null) continue;
            if (TRUE.matcher(value).matches()) return true;
            if (FALSE.matcher(value).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        for (String value : new String[] {active(key), defaultValue(key)}) {
            if (value == null) continue;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // Falls through to the next source, as Firebase does.
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public double getDouble(String key) {
        for (String value : new String[] {active(key), defaultValue(key)}) {
            if (value == null) continue;
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException ignored) {
                // Falls through to the next source, as Firebase does.
            }
        }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }
}
