/*
 * The base for immutable hash sets, with a factory that returns an empty, singleton or hashed
 * representation. create places elements in a power-of-two open-addressing table, rejecting nulls
 * and dropping duplicates, and rebuilds with a smaller table when duplicates left it oversized.
 * Equality follows the Set contract, with a shortcut that compares the hash codes of two hashed
 * sets. Serialization goes through SetSerialForm, which rebuilds the set via create.
 */
package collect;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class FrozenSet extends AbstractCollectionBase implements Set {

    /**
     * The starting value of the element hash sum in create.
     */
    public static final int ZERO;
    public transient IndexBase index;

    static {
        ZERO = 0;
    }

    // Smallest power-of-two table size that keeps the load factor below 0.7.
    public static int tableSize(int expectedSize) {
        // The input is raised to at least 2 so that max - 1 is positive. For example, 10 gives
        // highestOneBit(9)=8 and size 16, and since 11.2 is at least 10 it returns 16. For 12,
        // 11.2 is below 12, so it doubles to 32.
        int max = Math.max(expectedSize, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            int size = highestOneBit << 1;
            while (size * 0.7d < max) {
                highestOneBit <<= 1;
                size = highestOneBit << 1;
            }
            return size;
        }
        // Between the threshold (about 0.7 × 2^30) and 2^30 the largest table is returned; larger
        // counts are rejected.
        if (max >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    public static FrozenSet create(int count, Object... elements) {
        int hashCode;
        // Empty and one-element inputs skip the table entirely, and a lone null is rejected by
        // requireNonNull.
        if (count == 0) {
            return RegularSet.EMPTY;
        }
        if (count == 1) {
            Object obj = elements[0];
            Objects.requireNonNull(obj);
            return new SingletonSet(obj);
        }
        int tableSize = tableSize(count);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashSum = ZERO;
        int uniqueCount = 0;
        for (int index = 0; index < count; index++) {
            Object element = elements[index];
            if (element == null) {
                throw new NullPointerException("at index " + index);
            }
            hashCode = element.hashCode();
            int probe = com.google.android.gms.common.internal.t_2.D(hashCode);
            // Linear probing; duplicates are dropped and unique elements compacted to the front.
            while (true) {
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing == null) {
                    // Unique elements are written back into the caller's array, so the argument
                    // array is modified.
                    elements[uniqueCount] = element;
                    table[slot] = element;
                    hashSum += hashCode;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                // The probe wraps through the mask, and a load factor below 0.7 guarantees a free
                // slot, so the loop ends.
                probe++;
            }
        }
        // Clears the tail left by dropped duplicates; for example, 5 inputs with 2 duplicates keep
        // 3 in front and null slots 3 and 4.
        Arrays.fill(elements, uniqueCount, count, (Object) null);
        if (uniqueCount == 1) {
            Object single = elements[0];
            Objects.requireNonNull(single);
            return new SingletonSet(single);
        }
        // Rebuilds if duplicates left the table over twice too big; for example, 20 inputs give a
        // table of 32, but 4 unique elements need only 8, and since 8 < 16 it rebuilds.
        if (tableSize(uniqueCount) < tableSize / 2) {
            return create(uniqueCount, elements);
        }
        Object[] source = elements;
        // Trims the array when under three quarters of it is used; for example, 10 elements in a
        // length-16 array (threshold 12) are copied to length 10.
        if (uniqueCount < (source.length >> 1) + (source.length >> 2)) {
            elements = Arrays.copyOf(source, uniqueCount);
        }
        return new RegularSet(elements, hashSum, table, mask, uniqueCount);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Hashed sets with different hash codes cannot be equal.
        if (obj instanceof FrozenSet && this instanceof RegularSet) {
            FrozenSet other = (FrozenSet) obj;
            if (other instanceof RegularSet && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal size plus containsAll proves equality; a NullPointerException or
                // ClassCastException raised during the check counts as not equal.
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the sum of element hash codes, matching the Set contract.
        Iterator it = iterator();
        int hash = 0;
        while (it.hasNext()) {
            Object next = it.next();
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public Object writeReplace() {
        // Written as a plain element array, which SetSerialForm turns back into a set through
        // create.
        return new SetSerialForm(toArray(AbstractCollectionBase.EMPTY_ARRAY));
    }
}
