/* Stand-in for a library internal (a task executor's worker) that the copied executor code calls. */
package tasks;

/** Hands tasks to its worker thread. */
public interface TaskScheduler {

    Worker getWorker();

    interface Worker {
        void runTask(Runnable task);
    }
}
