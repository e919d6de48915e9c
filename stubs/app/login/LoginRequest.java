/* Stand-in for a Facebook Login internal (the SDK is not served here), under the name its callers use: LoginClient.Request. */
package app.login;

public class LoginRequest {
}
