/*
 * Iterator over an arithmetic sequence of ints from start to last by step, counting down when the
 * step is not positive. Iteration relies on stepping from start landing exactly on last. hasNext
 * is a flag cleared when last is returned.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public final int last;

    public final int step;

    public int next;

    public boolean hasNext;

    public IntRangeIterator(
            int start, int last,
            int step
    ) {
        this.step = step;
        this.last = last;

        boolean hasNext = false;

        if (step > 0) {

            if (start <= last) {
                hasNext = true;
            }
        } else {
            if (start >= last) {
                hasNext = true;
            }
        }

        this.hasNext = hasNext;
        // For an empty sequence, next is parked at last with hasNext false, so calling nextInt
        // anyway throws NoSuchElementException.
        this.next = hasNext ? start : last;
    }

    @Override
    public final Object next() {
        return nextValue();
    }

    public final Object nextValue() {
        return nextInt();
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    /**
     * Example: start 1, last 5, step 2 returns 1, then 3, then 5, after which hasNext is false.
     */
    public final int nextInt() {

        final int value = next;

        if (value == last)
            if (hasNext)
                hasNext = false;
            else
                throw new NoSuchElementException();

        else
            next =
                value + step;

        return value;
    }

    /**
     * The iterator is read-only, so removal always throws.
     */
    @Override
    public final void remove() {
        throwUnsupported();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
