/* Stand-in for the Facebook SDK's FacebookRequestError (the SDK is not served here). */
package app.sdk;

public class RequestError {
    public final String errorType;
    public final int errorCode;
    private final String errorMessage;

    public RequestError(String errorType, int errorCode, String errorMessage) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
