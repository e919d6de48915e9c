/* Stand-in for a Google datatransport type (the library is not served here): the transport implementation (its destination context). */
package transportimpl;

public class DefaultTransport {
    public DestinationContext destinationContext;
}
