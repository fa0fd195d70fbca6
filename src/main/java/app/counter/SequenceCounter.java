/*
 * Holds one process-wide AtomicInteger, starting at zero, shared statically.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SequenceCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
