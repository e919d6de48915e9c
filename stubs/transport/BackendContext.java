/* Stand-in for a Google datatransport runtime type (the library is not served here): the transport context (backend name). */
package transport;

public class BackendContext {
    public String backendName;
}
