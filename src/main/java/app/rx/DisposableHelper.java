/*
 * Atomic helpers for a slot that holds a Disposable, where DISPOSED marks a slot that is disposed
 * for good. dispose swaps in DISPOSED and disposes what was there. replace and setOnce install a
 * new value unless the slot is already DISPOSED, and then dispose the incoming value instead.
 * validate checks a one-time handoff. Protocol errors go to FileUtils.onError rather than being
 * thrown.
 */
package app.rx;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.disposables.Disposable;
import app.rxexceptions.ProtocolViolationException;
import files.FileUtils;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static void dispose(AtomicReference<Disposable> atomicReference) {
        Disposable current = atomicReference.get();
        if (current != DISPOSED) {
            // getAndSet gives the old value to only one caller, so it is disposed once even when
            // calls race.
            Disposable previous = atomicReference.getAndSet(DISPOSED);
            if (previous != DISPOSED && previous != null) {
                previous.dispose();
            }
        }
    }

    /**
     * Swaps in the new value without disposing the old one; it returns false only when the slot is
     * already DISPOSED.
     */
    public static boolean replace(AtomicReference<Disposable> atomicReference, Disposable disposable) {
        Disposable disposable2;
        while (true) {
            disposable2 = atomicReference.get();
            if (disposable2 == DISPOSED) {
                if (disposable != null) {
                    disposable.dispose();
                }
                return false;
            }
            do {
                if (atomicReference.compareAndSet(disposable2, disposable)) {
                    return true;
                }
            } while (atomicReference.get() == disposable2);
        }
    }

    /**
     * Succeeds only on an empty slot. On failure the new value is disposed, and a
     * ProtocolViolationException is reported unless the slot was DISPOSED.
     */
    public static boolean setOnce(AtomicReference<Disposable> atomicReference, Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        boolean z = false;
        while (true) {
            if (atomicReference.compareAndSet(null, disposable)) {
                z = true;
                break;
            } else if (atomicReference.get() != null) {
                break;
            }
        }
        if (!z) {
            disposable.dispose();
            if (atomicReference.get() != DISPOSED) {
                FileUtils.onError(new ProtocolViolationException());
            }
        }
        return z;
    }

    /**
     * Returns true only when the current value is null and the next is not; a non-null next over a
     * non-null current is disposed and reported.
     */
    public static boolean validate(Disposable disposable, Disposable disposable2) {
        if (disposable2 == null) {
            FileUtils.onError(new NullPointerException("next is null"));
            return false;
        } else if (disposable == null) {
            return true;
        } else {
            disposable2.dispose();
            FileUtils.onError(new ProtocolViolationException());
            return false;
        }
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isDisposed() {
        // DISPOSED always reports itself as disposed, and disposing it does nothing.
        return true;
    }

}
