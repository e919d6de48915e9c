/* Stand-in for a Google datatransport runtime type (the library is not served here): a backend that decorates an event before it is stored. */
package backends;

import transport.TransportEvent;

public interface DecoratingBackend {
    TransportEvent decorate(TransportEvent event);
}
