/*
 * Stand-in for Firebase (not served here): a started Firebase app, which only holds its name,
 * context and options. initializeApp(Context) reads the options from the google-services string
 * resources and answers null without them, as Firebase does. A second start under the same name
 * replaces the app, so that each new Application (one a test) starts afresh.
 */
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseApp {

    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> apps = new LinkedHashMap<>();

    private final String name;
    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(String name, Context applicationContext, FirebaseOptions options) {
        this.name = name;
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context) {
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        return options == null ? null : initializeApp(context, options);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        FirebaseApp app = new FirebaseApp(name.trim(), appContext, options);
        synchronized (apps) {
            apps.put(app.name, app);
        }
        return app;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (apps) {
            FirebaseApp app = apps.get(name.trim());
            if (app == null) {
                throw new IllegalStateException("FirebaseApp " + name + " is not initialized in this process");
            }
            return app;
        }
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (apps) {
            return new ArrayList<>(apps.values());
        }
    }

    public String getName() {
        return name;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
