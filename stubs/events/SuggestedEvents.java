/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): suggested-event logging; nothing is sent. */
package events;

public final class SuggestedEvents {
    private SuggestedEvents() {}

    public static void process(String eventName, String buttonText, float[] denseFeatures) {
    }
}
