package app.range;

import java.util.Iterator;

/**
 * The integers from first towards an end in steps of step; last is the last one actually reached
 * (for 1..10 by 3 that is 10, for 1..9 by 3 it is 7).
 */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = start;
        this.last = lastElement(start, endInclusive, step);
        this.step = step;
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - floorMod((long) end - start, step);
        }
        return start <= end ? end : end + floorMod((long) start - end, -step);
    }

    private static int floorMod(long value, int modulus) {
        return (int) Math.floorMod(value, (long) modulus);
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
