/*
 * Minimal object queue contract: offer adds, poll takes, plus clear and emptiness check.
 */
package app.queue;

public interface Queue {

    boolean offer(Object e);

    void clear();

    Object poll();

    boolean isEmpty();
}
