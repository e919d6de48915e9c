/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

/** Read-only map over an alternating key/value table: key i at 2i, its value at 2i + 1. */
public final class ArrayMap extends FrozenMap {

    public final Object[] table;
    public final int size;

    public ArrayMap(Object[] table, int size) {
        this.table = table;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        for (int i = 0; key != null && i < size; i++) {
            if (key.equals(table[2 * i])) {
                return table[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return size;
    }
}
