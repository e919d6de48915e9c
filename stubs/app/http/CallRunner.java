/* Stand-in for a Retrofit internal (not public in the served library) that the copied Retrofit code calls. */
package app.http;

// Hands a call's outcome to its callback on the callback executor (Retrofit's ExecutorCallbackCall): call = the delivered call.
public class CallRunner {
    public final HttpCall call;

    public CallRunner(HttpCall call) {
        this.call = call;
    }
}
