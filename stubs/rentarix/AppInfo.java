/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): the app-name lookup of its app-event utilities. */
package rentarix;

import android.content.Context;

public final class AppInfo {
    private AppInfo() {}

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
