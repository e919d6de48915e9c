// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads.mediation;

/** Marks an adapter class that network extras can be keyed by in an ad request. */
public interface MediationExtrasReceiver {
}
