/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): the SDK's application context, set by whoever starts it. */
package sdk;

import android.content.Context;

public final class SdkContext {
    private static Context applicationContext;

    private SdkContext() {}

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
