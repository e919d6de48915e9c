/*
 * Integer range from start to end that compares, hashes and prints by its endpoints alone, with
 * the step ignored.
 */
package util.range;

public final class IntRange extends IntProgression {

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public final boolean equals(Object other) {

        // Any two empty ranges are equal whatever their endpoints; for example, 5..1 equals 1..0.
        if (other instanceof IntRange) {
            if (
                    ! this.isEmpty()
                    || ! ((IntRange) other).isEmpty()
            ) {
                IntProgression intProgression =
                        (IntRange) other;

                if (this.start != intProgression.start)
                    return false;
                if (this.end != intProgression.end)
                    return false;
            }
        } else
            return false;

        return true;
    }

    @Override
    public final int hashCode() {

        // Every empty range hashes to -1 to agree with equals; otherwise 2..5 gives 2*31+5 = 67.
        if (this.isEmpty())
            return -1;

        else
            return (this.start * 31) + this.end;
    }

    @Override
    public final boolean isEmpty() {
        // A range is empty when start > end, so EMPTY (1..0) holds nothing.
        return this.start > this.end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }

    public final boolean contains(int value) {
        // Checks the endpoints only; the step plays no part.
        return this.start <= value && value <= this.end;
    }

    public static final IntRange EMPTY =
            new IntRange(1, 0, 1);
}
