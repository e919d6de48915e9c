/*
 * Stand-in for Firebase Analytics (not served here): each logged event is kept in a static list
 * (name and a copy of its parameters) that tests can read, and is written to the log. Nothing is
 * sent anywhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final List<LoggedEvent> events = new ArrayList<>();
    private static FirebaseAnalytics instance;

    private final String instanceId = UUID.randomUUID().toString().replace("-", "");

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (events) {
            events.add(new LoggedEvent(name, copy));
        }
        Log.d(TAG, "logEvent " + name + " " + copy);
    }

    /** A fixed id for this process, in place of the id Firebase would assign. */
    public String getFirebaseInstanceId() {
        return instanceId;
    }

    /** The events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void clearLoggedEvents() {
        synchronized (events) {
            events.clear();
        }
    }

    /** One logged event. */
    public static final class LoggedEvent {

        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
