/* Stand-in for a Facebook SDK type (the SDK is not served here): the on-device event processing manager; only its class is checked by the crash guard. */
package app.task;

public final class InitCallback {
    private InitCallback() {}
}
