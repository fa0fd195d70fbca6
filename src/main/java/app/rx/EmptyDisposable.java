/*
 * No-op, always-empty QueueDisposable: INSTANCE reports itself as disposed and NEVER does not.
 */
package app.rx;

import app.fuseable.QueueDisposable;

public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    public void dispose() {
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    @Override
    public int requestFusion(int i) {
        // Grants only bit 2 of the requested mode, so 3 returns 2 and 1 returns 0.
        return i & 2;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object o) {
        // offer always throws, because this queue never accepts items.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }
}
