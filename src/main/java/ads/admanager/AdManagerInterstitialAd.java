/*
 * Declares a static load entry point for Ad Manager interstitials that first checks the context,
 * ad unit ID and request for null, each with its own message.
 */
package ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.util.Objects;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(
            final Context context,
            final String adUnitId,
            final AdManagerAdRequest adRequest,
            final AdManagerLoadCallback adLoadCallback) {
        // The callback is the only argument left unchecked here.
        Objects.requireNonNull(context, "Context cannot be null.");
        Objects.requireNonNull(adUnitId, "AdUnitId cannot be null.");
        Objects.requireNonNull(adRequest, "AdManagerAdRequest cannot be null.");
        throw null;
    }

}
