/* Stand-in for a Google datatransport type (the library is not served here): the transport context, with a priority. */
package transportimpl;

import transportapi.SendPriority;

public final class DestinationContext {
    public final String backendName;
    public final SendPriority priority;

    public DestinationContext(String backendName, SendPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DestinationContext withPriority(SendPriority priority) {
        return new DestinationContext(backendName, priority);
    }
}
