/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.util.AbstractList;

/** Keys (offset 0) or values (offset 1) of an ArrayMap's alternating key/value table. */
public final class HashIndex extends AbstractList {

    public final Object[] table;
    public final int offset;
    public final int size;

    public HashIndex(Object[] table, int offset, int size) {
        this.table = table;
        this.offset = offset;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return table[index * 2 + offset];
    }

    @Override
    public int size() {
        return size;
    }
}
