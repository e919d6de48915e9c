package tasks;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import adconfig.RemoteConfig;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers of the ad loaders: the ad unit ids a remote config key lists, and the coroutine
 * scope of an activity.
 */
public final class TaskQueue {

    private TaskQueue() {
    }

    /**
     * The ids listed under key: a JSON array of strings or a comma-separated string, blanks
     * dropped. An empty or missing value gives defaultIds.
     */
    public static List<String> getList(RemoteConfig config, String key, List<String> defaultIds) {
        String value = key == null || key.isEmpty() ? "" : config.getString(key);
        List<String> ids = new ArrayList<>();
        if (value.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(value);
                for (int i = 0; i < array.length(); i++) {
                    String id = array.optString(i, "").trim();
                    if (!id.isEmpty()) {
                        ids.add(id);
                    }
                }
            } catch (org.json.JSONException e) {
                ids.clear();
            }
        } else {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids.isEmpty() ? defaultIds : ids;
    }

    /** The activity's lifecycle scope. */
    public static CoroutineScope lifecycleScope(Activity activity) {
        return LifecycleOwnerKt.getLifecycleScope((ComponentActivity) activity);
    }

    /** The activity's lifecycle scope (same as lifecycleScope). */
    public static CoroutineScope scope(Activity activity) {
        return lifecycleScope(activity);
    }
}
