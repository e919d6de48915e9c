/*
 * Iterator over longs from start to last by step. hasNext is set at construction from the step's
 * sign and cleared once last is returned, and next hands values back boxed as Long.
 */
package util.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LongRangeIterator implements Iterator, KMappedMarker {

    public final long last;

    public final long step;

    public long next;

    public boolean hasNext;

    public LongRangeIterator(
            long start, long last,
            long step) {
        this.step = step;
        this.last = last;

        boolean hasNext = false;

        if (step > 0L) {

            if (start <= last)
                hasNext = true;
        } else {
            if (start >= last)
                hasNext = true;
        }

        this.hasNext = hasNext;
        // For an empty sequence, next is parked at last, so calling nextValue anyway throws
        // NoSuchElementException.
        this.next = hasNext ? start : last;
    }

    @Override
    public final Object next() {
        return nextValue();
    }

    public final Object nextValue() {

        final long value = this.next;

        // Stepping must land exactly on last; for example, start 10, last 4, step -3 yields 10, 7,
        // 4.
        if (value == this.last)
            if (this.hasNext)
                this.hasNext = false;
            else
                throw new NoSuchElementException();

        else
            this.next =
                    value + this.step;

        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    /**
     * Removal is not supported and always throws.
     */
    @Override
    public final void remove() {
        throwUnsupported();
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
