/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): the codeless feature extractor; with no model served it yields no features. */
package clicks;

import org.json.JSONObject;

public final class FeatureBuilder {
    private FeatureBuilder() {}

    public static float[] denseFeatures(String appName, JSONObject viewTree) {
        return null;
    }

    public static String textFeature(String buttonText, String activityName, String appName) {
        return buttonText + " | " + activityName + ", " + appName;
    }
}
