/* Stand-in for a Retrofit internal (not public in the served library) that the copied Retrofit code calls. */
package app.http;

// A delivered response (Retrofit's Response).
public class HttpResponse {
    public final retrofit2.Response<?> response;

    public HttpResponse(retrofit2.Response<?> response) {
        this.response = response;
    }
}
