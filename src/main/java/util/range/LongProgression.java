/*
 * Base for long ranges with a fixed step of 1, iterated from start to end by LongRangeIterator.
 */
package util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class LongProgression implements Iterable, KMappedMarker {

    public final long start;

    public final long end;

    public final long step;

    @Override
    public final Iterator iterator() {

        // Each call returns a fresh iterator.
        return new LongRangeIterator(
                this.start,
                this.end,
                this.step
        );
    }

    public LongProgression(long start, long end) {

        // With a step of 1 every remainder below is 0, so end is kept as given; for example, 3..7
        // stays 3..7.
        long step = 1L;

        this.start = start;

        // Align the last element with the step.
        if (start < end) {

            long value = end % step;
            if (value < 0)
                value += step;

            long value_ = start % step;
            if (value_ < 0)
                value_ += step;

            long value__ = (value - value_) % step;
            if (value__ < 0)
                value__ += step;

            end -= value__;

        }

        this.end = end;
        this.step = step;
    }

}
