package app.http;

// Told the outcome of a call (Retrofit's Callback).
public interface ResponseCallback {
    void onResponse(HttpCall call, HttpResponse response);

    void onFailure(HttpCall call, Throwable error);
}
