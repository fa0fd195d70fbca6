/*
 * Creates a String array of the requested size, for use as a Stream.toArray generator.
 */
package app.callbacks;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int i) {
        return new String[i];
    }
}
