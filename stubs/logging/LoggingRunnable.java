/* Stand-in for a library internal (a task executor's logging wrapper) that the copied executor code calls. */
package logging;

import android.util.Log;

/** Runs a task and logs what it throws before passing it on. */
public final class LoggingRunnable implements Runnable {

    private final Runnable task;

    public LoggingRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException | Error e) {
            Log.e("LoggingRunnable", "task failed", e);
            throw e;
        }
    }
}
