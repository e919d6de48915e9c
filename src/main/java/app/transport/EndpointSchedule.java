/*
 * Holds a status code, an endpoint URL and a retry delay in milliseconds, all in final fields set
 * at construction.
 */
package app.transport;

import java.net.URL;

public final class EndpointSchedule {
    public final int statusCode;
    public final URL endpoint;
    public final long retryDelayMillis;

    public EndpointSchedule(int statusCode, URL url, long retryDelayMillis) {
        this.statusCode = statusCode;
        this.endpoint = url;
        this.retryDelayMillis = retryDelayMillis;
    }
}
