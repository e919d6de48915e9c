package appbinding;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import ads.screen.AdCallback;

/** The consent step (UMP): ads may be requested once it is ready; the splash attaches to gather it. */
public final class AppBinding {
    public final Application application;

    public AppBinding(Application application) {
        this.application = application;
    }

    /** Whether consent allows requesting ads. */
    public boolean isReady() {
        return UserMessagingPlatform.getConsentInformation(application).canRequestAds();
    }

    /** Updates the consent info, shows the consent form if one is required, then runs callback. */
    public void attach(Activity activity, AdCallback callback) {
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(activity);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        info.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) {
                        Log.w("AppBinding", "consent form: " + formError.getMessage());
                    }
                    callback.onAdRewarded();
                }),
                formError -> {
                    Log.w("AppBinding", "consent info: " + formError.getMessage());
                    callback.onAdRewarded();
                });
    }
}
