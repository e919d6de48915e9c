/* Stand-in for Firebase Messaging's SharedPreferences-backed queue (Firebase is not served here). */
package queue;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class PreferencesQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public SharedPreferences preferences;
    public String key;
    public String separator;
}
