/* Stand-in for a Google datatransport runtime type (the library is not served here): the synchronization guard of the event store. */
package persistence;

import store.StoreTask;

public interface EventStore {
    Object runCriticalSection(StoreTask task);
}
