/* Stand-in for a Google datatransport runtime type (the library is not served here): the default scheduler (backend registry, guard, logger). */
package scheduling;

import backends.BackendRegistry;
import java.util.logging.Logger;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public BackendRegistry backendRegistry;
    public Object guard;
}
