package com.google.android.gms.internal.measurement;

/** Measurement feature switch (play-services-measurement name): triggers are off here. */
public final class zzrl {
    public static boolean zza() {
        return false;
    }
}
