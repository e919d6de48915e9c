/*
 * Callback type that the interstitial load entry point takes; it adds nothing to AdLoadCallback.
 */
package ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerLoadCallback extends AdLoadCallback {
}
