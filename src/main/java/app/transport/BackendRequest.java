package app.transport;

import backend.RequestSettings;

import java.net.URL;

/**
 * Fields are final and are set only by this constructor.
 */
public final class BackendRequest {
    public final URL url;
    public final RequestSettings settings;
    public final String name;

    public BackendRequest(URL url, RequestSettings settings, String name) {
        this.url = url;
        this.settings = settings;
        this.name = name;
    }
}
