/*
 * Stand-in for Firebase Remote Config (not served here). fetchAndActivate() reads a local flat JSON
 * object (key -> value) from the file that the system property "remote.config.file" names and makes
 * its values the active ones; without the property a fetch succeeds with no values. A key with no
 * value answers "" (the app's own defaults are in adconfig.RemoteConfig).
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {

    /** The system property naming the local JSON file that stands for the server's values. */
    public static final String CONFIG_FILE_PROPERTY = "remote.config.file";

    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The fetch settings are not used: each fetch reads the file. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the file named by {@link #CONFIG_FILE_PROPERTY} and activates it; true when the values changed. A file that can't be read fails the task. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(CONFIG_FILE_PROPERTY);
        try {
            if (path != null && !path.trim().isEmpty()) {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path.trim())), StandardCharsets.UTF_8));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Object value = json.get(key);
                    if (value == JSONObject.NULL) continue;
                    values.put(key, value instanceof Number ? JSONObject.numberToString((Number) value) : value.toString());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "fetch failed", e);
            return Tasks.forException(e);
        }
        boolean changed = !values.equals(active);
        active = values;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
