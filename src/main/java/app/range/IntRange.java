/*
 * A closed integer range with step 1. All empty ranges (first greater than last) are equal and
 * share hash code -1, while non-empty ranges compare and hash by their two bounds.
 */
package app.range;

public final class IntRange extends IntProgression {

    /**
     * Bounds 1 and 0 put first above last, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    /**
     * Checks if this range is equal to the object specified by [other].
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            if ((!this.isEmpty() || !((IntRange) other).isEmpty())) {
                IntRange range = (IntRange) other;
                if (this.first != range.first || this.last != range.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a hash code value of this range.
     */
    @Override
    public final int hashCode() {
        // For example, 2..5 hashes to 2 * 31 + 5 = 67.
        return this.isEmpty() ? -1 : this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return (this.first + ".." + this.last);
    }
}
