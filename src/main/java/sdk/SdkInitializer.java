package sdk;

import android.content.Context;

import n5.AdRequest;

/** Starts an ads SDK once and tells the request whether it is ready (AdsInitializer). */
public interface SdkInitializer {
    void initialize(Context context, AdRequest request);
}
