// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/** The AdMob network's adapter class, the key of AdMob network extras (such as "collapsible") in a request. */
public final class AdMobAdapter implements MediationExtrasReceiver {
}
