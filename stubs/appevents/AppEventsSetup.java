/* Stand-in for a Facebook SDK type (the SDK is not served here): the app-events setup data handed to the feature checks. */
package appevents;

public class AppEventsSetup {
}
