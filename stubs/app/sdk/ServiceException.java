/* Stand-in for the Facebook SDK's FacebookServiceException (the SDK is not served here): carries the request error. */
package app.sdk;

public class ServiceException extends SdkException {
    public final RequestError requestError;

    public ServiceException(RequestError requestError, String message) {
        super(message);
        this.requestError = requestError;
    }
}
