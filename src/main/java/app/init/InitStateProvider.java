/*
 * Exposes a Google Mobile Ads adapter initialization state through one getter.
 */
package app.init;

import com.google.android.gms.ads.initialization.AdapterStatus;

public interface InitStateProvider {
    AdapterStatus.State getInitializationState();
}
