/* Stand-in for a Firebase internal (Firebase is not served here), under the name its callers use, that the copied Firebase code calls. */
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** A messaging sync task waiting for connectivity: its context and messaging instance. */
public final class j_2 implements Runnable {
    public final Context context;
    public final Object u;

    public j_2(Context context, Object messaging) {
        this.context = context;
        this.u = messaging;
    }

    public Context a() {
        return context;
    }

    /** Connected to a network. */
    @SuppressWarnings("deprecation")
    public boolean b() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
    }
}
