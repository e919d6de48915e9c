/* Stand-in for a Facebook SDK type (the SDK is not served here): no server settings are fetched here, so every feature is off and no callback runs. */
package features;

public final class FeatureManager {
    private FeatureManager() {}

    public static void checkFeature(FeatureCallback check) {
    }
}
