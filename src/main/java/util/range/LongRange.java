/*
 * Long range that compares, hashes and prints by its endpoints, treating all empty ranges as
 * equal.
 */
package util.range;

public final class LongRange extends LongProgression {

    public LongRange(long start, long end) {
        super(start, end);
    }

    @Override
    public final boolean equals(Object other) {

        if (other instanceof LongRange) {

            // When both ranges are empty (start > end), they are equal whatever their endpoints;
            // when only one is empty, the endpoint check below fails.
            if (this.start > this.end) {

                LongProgression longProgression =
                        (LongRange) other;

                if (longProgression.start > longProgression.end) {
                    return true;
                }
            }

            LongProgression longProgression =
                    (LongRange) other;

            return
                    this.start == longProgression.start
                            && this.end == longProgression.end;
        }

        return false;
    }

    @Override
    public final int hashCode() {

        long start = this.start;
        long end = this.end;

        if (start > end)
            return -1;

        // Each 64-bit value is folded by XOR with its upper half, then combined as 31*start+end
        // and truncated to int; 2..5 hashes to 67.
        return (int) ((
                31 * (start ^ (start >>> 32)))
                + (end ^ (end >>> 32)));
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
