package observers;

import functions.Consumer;

/**
 * End point of a permission request: onNext receives Boolean.TRUE when every requested permission
 * is granted and Boolean.FALSE otherwise; onError receives what went wrong.
 */
public class PermissionResultHandler {
    public final Consumer onNext;
    public final Consumer onError;

    public PermissionResultHandler(Consumer onNext, Consumer onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    public void onNext(Object value) {
        try {
            if (onNext != null) {
                onNext.accept(value);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void onError(Throwable t) {
        if (onError != null) {
            onError.accept(t);
        } else {
            t.printStackTrace();
        }
    }
}
