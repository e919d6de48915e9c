/* Stand-in for a Facebook SDK type (the SDK is not served here): the event types of the on-device processing service. */
package app.task;

public enum InitState {
    MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS
}
