/*
 * Stand-in for Firebase Crashlytics (not served here): recorded exceptions, log lines and custom
 * keys are kept in static collections that tests can read, and are written to the log. Nothing is
 * sent anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final List<Throwable> exceptions = new ArrayList<>();
    private static final List<String> messages = new ArrayList<>();
    private static final Map<String, String> customKeys = new LinkedHashMap<>();
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        synchronized (exceptions) {
            exceptions.add(throwable);
        }
        Log.w(TAG, "recordException", throwable);
    }

    public void log(String message) {
        synchronized (messages) {
            messages.add(message);
        }
        Log.d(TAG, "log " + message);
    }

    public void setCustomKey(String key, String value) {
        synchronized (customKeys) {
            customKeys.put(key, value);
        }
        Log.d(TAG, "setCustomKey " + key + "=" + value);
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, Boolean.toString(value));
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, Integer.toString(value));
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, Long.toString(value));
    }

    public void setCustomKey(String key, float value) {
        setCustomKey(key, Float.toString(value));
    }

    public void setCustomKey(String key, double value) {
        setCustomKey(key, Double.toString(value));
    }

    public static List<Throwable> getRecordedExceptions() {
        synchronized (exceptions) {
            return new ArrayList<>(exceptions);
        }
    }

    public static List<String> getLogMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public static Map<String, String> getCustomKeys() {
        synchronized (customKeys) {
            return new LinkedHashMap<>(customKeys);
        }
    }

    public static void clearRecorded() {
        synchronized (exceptions) {
            exceptions.clear();
        }
        synchronized (messages) {
            messages.clear();
        }
        synchronized (customKeys) {
            customKeys.clear();
        }
    }
}
