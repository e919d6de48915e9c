/*
 * Stand-in for Firebase Cloud Messaging (not served here): answers a fixed local token and keeps
 * the subscribed topics in memory. No message ever arrives from a server; a test hands a
 * RemoteMessage to the app's FirebaseMessagingService itself.
 */
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;

    private final String token = "local-" + UUID.randomUUID();
    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        Log.d(TAG, "subscribeToTopic " + topic);
        return Tasks.forResult(null);
    }

    /** Runs a background sync task after the delay, on the main looper. */
    public void enqueueTaskWithDelaySeconds(Runnable task, long delaySeconds) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(task, delaySeconds * 1000L);
    }

    /** The topics subscribed so far. */
    public Set<String> getSubscribedTopics() {
        synchronized (topics) {
            return new LinkedHashSet<>(topics);
        }
    }
}
