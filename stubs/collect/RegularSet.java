/* Stand-in for a Guava internal (Guava is not served here) that the copied Guava collection code calls. */
package collect;

import java.util.Arrays;
import java.util.Iterator;

/** Hashed set of two or more elements, built by FrozenSet.create. */
public final class RegularSet extends FrozenSet {

    /**
     * The empty set keeps a null table where Guava's uses an empty array; contains tests for null
     * first, so it still answers false.
     */
    public static final RegularSet EMPTY = new RegularSet(AbstractCollectionBase.EMPTY_ARRAY, 0, null, 0, 0);

    public final Object[] elements;
    public final int hashSum;
    public final Object[] table;
    public final int mask;
    public final int size;

    public RegularSet(Object[] elements, int hashSum, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashSum = hashSum;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object obj) {
        if (obj == null || table == null) {
            return false;
        }
        for (int probe = com.google.android.gms.common.internal.t_2.D(obj.hashCode()); ; probe++) {
            Object existing = table[probe & mask];
            if (existing == null) {
                return false;
            }
            if (existing.equals(obj)) {
                return true;
            }
        }
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        return hashSum;
    }
}
