/* Stand-in for a Facebook Login internal (the SDK is not served here), under the name its callers use: WebLoginMethodHandler (validate the result, then complete the request). */
package app.login;

import android.os.Bundle;

import app.sdk.SdkException;

public class WebLoginHandler {
    public void validateResult(Bundle values, LoginRequest request) throws SdkException {
    }

    public void completeRequest(LoginRequest request, Bundle values, SdkException error) {
    }
}
