/* Stand-in for a Facebook SDK type (the SDK is not served here): a feature check with the callback told whether the feature is on. */
package features;

import config.ProductSettings;

public final class FeatureCallback {
    public final ProductSettings callback;
    public final Feature feature;

    public FeatureCallback(ProductSettings callback, Feature feature) {
        this.callback = callback;
        this.feature = feature;
    }
}
