/* Stand-in for a library runnable that runs a pending task (the library is not served here). */
package dispatch;

public final class DispatchRunnable implements Runnable {
    public final Object task;
    public final int kind;

    public DispatchRunnable(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
