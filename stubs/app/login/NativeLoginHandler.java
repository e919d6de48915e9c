/* Stand-in for a Facebook Login internal (the SDK is not served here), under the name its callers use: NativeAppLoginMethodHandler (validate, then success or error). */
package app.login;

import android.os.Bundle;

import app.sdk.SdkException;

public class NativeLoginHandler {
    public void validateResult(Bundle extras, LoginRequest request) throws SdkException {
    }

    public void handleSuccess(Bundle extras, LoginRequest request) {
    }

    public void handleError(LoginRequest request, String error, String errorMessage, String errorCode) {
    }
}
