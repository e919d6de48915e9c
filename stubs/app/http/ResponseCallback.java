/* Stand-in for a Retrofit internal (not public in the served library) that the copied Retrofit code calls. */
package app.http;

// Told the outcome of a call (Retrofit's Callback).
public interface ResponseCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable error);
}
