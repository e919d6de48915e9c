package collect;

import java.io.Serializable;
import java.util.AbstractCollection;

/** Read-only collection base: written out through writeReplace. */
public abstract class AbstractCollectionBase extends AbstractCollection implements Serializable {

    public static final Object[] EMPTY_ARRAY = new Object[0];

    public abstract Object writeReplace();
}
