package task;

import com.allelin.admob.nativead.CollectionPreconditions;

import java.util.ArrayList;
import java.util.List;

import result.TaskResult;

/** Tasks handed over while ads.holder.AdTaskHolder initialises; submit answers what a task resolves to. */
public final class TaskQueue {
    public static final List<Object> submitted = new ArrayList<>();

    private TaskQueue() {
    }

    public static synchronized TaskResult submit(Object task) {
        submitted.add(task);
        return task instanceof CollectionPreconditions ? (TaskResult) ((CollectionPreconditions) task).resolveDispatcher() : null;
    }
}
