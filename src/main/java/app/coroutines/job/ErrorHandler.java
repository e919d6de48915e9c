package app.coroutines.job;

/** Told of a job's failure. */
public interface ErrorHandler {
    void handle(Throwable throwable);
}
