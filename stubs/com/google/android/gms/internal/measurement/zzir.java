/*
 * Stand-in for a Google Analytics for Firebase (measurement) internal that is not served: zzc()
 * is the deferred step the merged runnable starts; here it has nothing to do.
 */
package com.google.android.gms.internal.measurement;

public final class zzir {
    private zzir() {
    }

    public static void zzc() {
    }
}
