/* Stand-in for a Google Play services measurement internal (not served here) that the copied measurement receiver code calls. */
package app.measurement;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Owner of the measurement "triggers available" receiver: its logger, flags and task queue. */
public final class MeasurementReceiver {
    /** Enabled flags. */
    public static final class AppConfig {
        public final Set<String> enabled = new HashSet<>();

        public boolean isEnabled(String scope, String flag) {
            return enabled.contains(flag);
        }
    }

    /** Background queue. */
    public static final class TaskQueue {
        private final Executor executor = Executors.newSingleThreadExecutor();

        public void enqueue(Runnable task) {
            executor.execute(task);
        }
    }

    public final MeasurementLogger logger = new MeasurementLogger();
    public final AppConfig appConfig = new AppConfig();
    public final TaskQueue taskQueue = new TaskQueue();

    /** Fails when a component was not set up. */
    public static void checkComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    /** Triggers became available. */
    public void onTriggersAvailable() {
        logger.verbose.info("Triggers available");
    }
}
