package ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.internal.p_2;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(
            final Context context,
            final String adUnitId,
            final AdManagerAdRequest adRequest,
            final AdManagerLoadCallback adLoadCallback) {
        // Checks context, ad unit id and request, in that order. adLoadCallback is not checked
        // here.
        p_2.r(context, "Context cannot be null.");
        p_2.r(adUnitId, "AdUnitId cannot be null.");
        p_2.r(adRequest, "AdManagerAdRequest cannot be null.");
        throw null;
    }

}
