/* Stand-in for a Google Play services measurement internal (not served here), under its own name, that the copied measurement receiver code calls. */
package com.google.android.gms.internal.measurement;

/** Measurement feature switch (play-services-measurement name): triggers are off here. */
public final class zzrl {
    public static boolean zza() {
        return false;
    }
}
