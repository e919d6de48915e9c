package executor;

public interface Dispatcher {

    // Hands the runnable to the wrapped background executor
    default void post(Runnable runnable) {
        ((MainThreadExecutor) this).executor.execute(runnable);
    }

}
