/*
 * Stand-in for Firebase (not served here): a started Firebase app, which only holds its context and
 * options. initializeApp(Context) reads the options from the google-services string resources and
 * answers null without them, as Firebase does.
 */
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context) {
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        return options == null ? null : initializeApp(context, options);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new FirebaseApp(appContext, options);
    }
}
