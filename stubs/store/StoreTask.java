/* Stand-in for a Google datatransport runtime type (the library is not served here): the critical section that persists one event and schedules its upload. */
package store;

import scheduling.EventScheduler;
import transport.BackendContext;
import transport.TransportEvent;

public final class StoreTask {
    public final EventScheduler scheduler;
    public final BackendContext context;
    public final TransportEvent event;
    public final int attempt;

    public StoreTask(EventScheduler scheduler, BackendContext context, TransportEvent event, int attempt) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.attempt = attempt;
    }
}
