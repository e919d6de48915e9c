/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): the prediction history, kept in memory. */
package clicks;

import java.util.HashMap;
import java.util.Map;

public final class PredictionHistory {
    private static final Map<String, String> history = new HashMap<>();

    private PredictionHistory() {}

    public static synchronized void addPrediction(String pathId, String predictedEvent) {
        history.put(pathId, predictedEvent);
    }
}
