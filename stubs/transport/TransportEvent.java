/* Stand-in for a Google datatransport runtime type (the library is not served here): an event to send. */
package transport;

public class TransportEvent {
}
