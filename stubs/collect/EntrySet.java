/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/** Entry set of an ArrayMap, read from its alternating key/value table. */
public final class EntrySet extends FrozenSet {

    public final ArrayMap map;
    public final Object[] table;
    public final int size;

    public EntrySet(ArrayMap map, Object[] table, int size) {
        this.map = map;
        this.table = table;
        this.size = size;
    }

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object value = entry.getKey() == null ? null : map.get(entry.getKey());
        return value != null && value.equals(entry.getValue());
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                int at = 2 * index++;
                return new AbstractMap.SimpleImmutableEntry(table[at], table[at + 1]);
            }
        };
    }

    @Override
    public int size() {
        return size;
    }
}
