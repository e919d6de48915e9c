// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/** The placeholder ads are made from the ad unit alone: a request carries nothing they read. */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** A null builder (as subclasses may pass) gives the same request. */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
