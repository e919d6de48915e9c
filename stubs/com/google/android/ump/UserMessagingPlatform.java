// Stand-in for Google's User Messaging Platform (UMP consent), which is not served here.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Consent is never required here: the update succeeds at once and no form is shown. */
public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new NotRequired();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) {
            listener.onConsentFormDismissed(null);
        }
    }

    private static final class NotRequired implements ConsentInformation {

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Success is called at once, on the calling thread, and the activity and params are
            // ignored. The real UMP fetches consent info asynchronously before calling back.
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }

        @Override
        public int getConsentStatus() {
            return ConsentStatus.NOT_REQUIRED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void reset() {
        }
    }
}
