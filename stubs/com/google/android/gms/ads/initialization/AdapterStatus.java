// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    State getInitializationState();

    enum State {
        NOT_READY,
        READY
    }
}
