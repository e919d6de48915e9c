// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

/** Initialisation reports every adapter READY, on the main looper. */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        AdapterStatus ready = () -> AdapterStatus.State.READY;
        Map<String, AdapterStatus> adapters = Collections.singletonMap(MobileAds.class.getName(), ready);
        InitializationStatus status = () -> adapters;
        if (listener != null) {
            PlaceholderAds.post(() -> listener.onInitializationComplete(status));
        }
    }
}
