package result;

/** What a task handed to task.TaskQueue resolves to (the ads.holder service singletons). */
public interface TaskResult {
}
