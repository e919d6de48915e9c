/* Stand-in for a Retrofit internal (not public in the served library) that the copied Retrofit code calls. */
package app.http;

// A call delivered through a callback executor (Retrofit's Call): state = the underlying call.
public class HttpCall {
    public final retrofit2.Call<?> state;

    public HttpCall(retrofit2.Call<?> state) {
        this.state = state;
    }
}
