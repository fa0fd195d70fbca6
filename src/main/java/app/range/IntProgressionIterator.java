package app.range;

import java.util.Iterator;
import java.util.NoSuchElementException;

import qa.a_2;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator implements Iterator, a_2 {

    public final int last;
    public final int step;
    
    public boolean pending;
    public int nextValue;

    /**
     * pending starts true only when at least one value exists: first <= last for a positive step,
     * otherwise first >= last.
     */
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        if (step > 0) {
            if (first <= last) {
                pending = true;
            }
        } else if (first >= last) {
            pending = true;
        }
        // An empty iterator parks at last with pending false, so the first nextInt throws.
        nextValue = (pending ? first : last);
    }

    public final Object nextBoxed() {
        return nextInt();
    }

    public final void throwReadOnly() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return pending;
    }

    /**
     * Returns next element in the iteration.
     * @throws NoSuchElementException when no elements left.
     */
    public final int nextInt() {
        int value = nextValue;
        // Hitting last ends the iteration, so last must lie on the step grid. For example, 1 to 7
        // by 3 yields 1, 4, 7.
        if (value == last) {
            if (!pending) {
                throw new NoSuchElementException();
            }
            pending = false;
        } else {
            nextValue += step;
        }
        return value;
    }

    @Override 
    public final Object next() {
        return nextBoxed();
    }

    /**
     * Always throws; the iterator is read-only.
     */
    @Override 
    public final void remove() {
        throwReadOnly();
    }
}
