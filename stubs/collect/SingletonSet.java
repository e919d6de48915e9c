/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.util.Collections;
import java.util.Iterator;

/** Set of exactly one element. */
public final class SingletonSet extends FrozenSet {

    public final Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public boolean contains(Object obj) {
        return element.equals(obj);
    }

    @Override
    public Iterator iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
