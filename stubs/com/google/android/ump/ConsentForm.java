// Stand-in for Google's User Messaging Platform (UMP consent), which is not served here.
package com.google.android.ump;

/** No form is ever loaded here; only its dismissed-listener type is used. */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(FormError formError);
    }
}
