/* Stand-in for a Kotlin stdlib class that the copied Kotlin range code extends. */
package util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Ints from start towards end in steps of step; end is the last element reached. */
public abstract class IntProgression implements Iterable, KMappedMarker {

    public final int start;

    public final int end;

    public final int step;

    public IntProgression(int start, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.start = start;
        // Align the last element with the step, so that the iterator reaches it exactly.
        if (step > 0 && start < end) {
            end -= Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        } else if (step < 0 && start > end) {
            end += Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
        }
        this.end = end;
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? start > end : start < end;
    }

    @Override
    public Iterator iterator() {
        return new IntRangeIterator(start, end, step);
    }
}
