/*
 * Adapts three kinds of target to the Executor interface, with the mode given at construction
 * deciding how execute casts the target and hands the runnable on.
 */
package executor;

import tasks.TaskScheduler;

import logging.LoggingRunnable;

import java.util.concurrent.Executor;

public final class ThreadDispatcher implements Executor {

    public final int mode;

    /**
     * Its type must match the mode: a MainThreadExecutor for 0, an Executor for 1, and a
     * TaskScheduler otherwise; a mismatch throws ClassCastException on the first execute, not in
     * the constructor.
     */
    public final Object target;

    public ThreadDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // 0: main thread handler, 1: wrapped executor, otherwise the scheduler's worker
    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0 -> {
                ((MainThreadExecutor) target).mainHandler.post(runnable);
            }
            // Each runnable is wrapped in a LoggingRunnable before the wrapped executor receives
            // it.
            case 1 -> {
                ((Executor) target).execute(new LoggingRunnable(runnable));
            }
            default -> {
                ((TaskScheduler) target).getWorker()
                        .runTask(runnable);
            }
        }
    }
}
