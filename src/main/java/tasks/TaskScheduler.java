package tasks;

/** Hands tasks to its worker thread. */
public interface TaskScheduler {

    Worker getWorker();

    interface Worker {
        void runTask(Runnable task);
    }
}
