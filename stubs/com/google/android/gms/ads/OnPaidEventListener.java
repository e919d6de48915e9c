// Stand-in for the Google Mobile Ads SDK, which is not served here.
package com.google.android.gms.ads;

public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
