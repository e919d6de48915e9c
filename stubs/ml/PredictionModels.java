/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): on-device models; none is served, so no prediction is made. */
package ml;

public final class PredictionModels {
    private PredictionModels() {}

    public static String[] predict(ModelTask task, float[][] denseFeatures, String[] texts) {
        return null;
    }
}
