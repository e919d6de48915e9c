/*
 * Stand-in for Google Play services Tasks (not served here): the producer side of a Task, which
 * completes it once with a result or an exception.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final CompletableTask<TResult> task = new CompletableTask<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    public void setException(Exception exception) {
        if (!task.trySetException(exception)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }
}
