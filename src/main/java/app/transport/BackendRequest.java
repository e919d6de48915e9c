/*
 * Holds a request target in final fields set once: a URL, a BatchedLogRequest named settings, and
 * a name string.
 */
package app.transport;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

public final class BackendRequest {
    public final URL url;
    public final BatchedLogRequest settings;
    public final String name;

    public BackendRequest(URL url, BatchedLogRequest settings, String name) {
        this.url = url;
        this.settings = settings;
        this.name = name;
    }
}
