package app.login;

import errors.LoginError;
import rentarix.LoginResultListener;

import android.os.Bundle;

/**
 * A {@link LoginResultListener} that forwards the result of a login attempt to a {@link LoginHandler},
 * along with the original login request.
 */
public final class LoginResultForwarder implements LoginResultListener {

    /**
     * Both fields are fixed at construction, so one forwarder always reports for the same request
     * and handler.
     */
    public final LoginHandler delegate;
    public final LayoutSwitchMap request;

    /**
     * Constructs a new {@link LoginResultForwarder} instance.
     *
     * @param delegate The {@link LoginHandler} instance to which the login result will be forwarded.
     * @param request  The {@link LayoutSwitchMap} object describing the original login request.
     */
    public LoginResultForwarder(LoginHandler delegate, LayoutSwitchMap request) {
        this.delegate = delegate;
        this.request = request;
    }

    /**
     * Forwards the result to the associated {@link LoginHandler}, along with the original login request.
     *
     * @param result The {@link Bundle} containing the result of the login attempt.
     * @param error  The {@link LoginError} passed with the result.
     */
    @Override
    public final void onResult(Bundle result, LoginError error) {
        // The stored request is passed back with the result so the handler can match the result to
        // the request that started it.
        delegate.handleResult(request, result, error);
    }
}
