/* Stand-in for a library task waiting on a serial executor (the library is not served here). */
package jobs;

public class PendingTask {
    public Object executor;
}
