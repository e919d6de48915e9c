/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.io.Serializable;
import java.util.AbstractCollection;

/** Read-only collection base: written out through writeReplace. */
public abstract class AbstractCollectionBase extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract Object writeReplace();
}
