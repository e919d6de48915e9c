/* Stand-in for a Facebook SDK app-events type (the SDK is not served here): the on-device model tasks. */
package ml;

public enum ModelTask {
    MTML_APP_EVENT_PREDICTION
}
