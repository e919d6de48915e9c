package network;

import model.EventResponse;
import model.TrackingEvent;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Retrofit API of the events backend: one event posted as JSON per call. */
public interface EventApi {
    /** System property that holds the backend's base URL (ending in '/'). */
    String BASE_URL_PROPERTY = "events.base.url";

    /** Used when the property is unset. */
    String DEFAULT_BASE_URL = "http://localhost:8089/";

    @POST("events")
    Call<EventResponse> sendEvent(@Body TrackingEvent event);

    /** The base URL setting. */
    static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }
}
