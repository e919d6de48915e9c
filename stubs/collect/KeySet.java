/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.util.Iterator;

/** Key set of an ArrayMap, iterating its key list. */
public final class KeySet extends FrozenSet {

    public final ArrayMap map;
    public final HashIndex keys;

    public KeySet(ArrayMap map, HashIndex keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object obj) {
        return map.get(obj) != null;
    }

    @Override
    public Iterator iterator() {
        return keys.iterator();
    }

    @Override
    public int size() {
        return map.size;
    }
}
