/*
 * Queue that also reports its element count and is Releasable.
 */
package app.queue;

import resource.Releasable;

public interface SizedQueue extends Releasable, Queue {

    public int size();
}
