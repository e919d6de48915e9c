/* Stand-in for a Facebook SDK type (the SDK is not served here): one app event. */
package appevents;

public class AppEvent {
}
