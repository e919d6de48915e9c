/* Stand-in for a library serial executor (the library is not served here): runs posted tasks one at a time. */
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SerialExecutor {
    private final Executor single = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        single.execute(task);
    }
}
