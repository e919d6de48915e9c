/* Stand-in for the Facebook SDK's FacebookException (the SDK is not served here). */
package app.sdk;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
