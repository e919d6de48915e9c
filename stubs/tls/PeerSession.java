/* Stand-in for an OkHttp internal that the copied library code calls. */
package tls;

import java.util.List;
import java.util.function.Supplier;

// A TLS session whose peer certificates are worked out on first use (OkHttp Handshake).
public class PeerSession {
    public Supplier<List<?>> certificates;
}
