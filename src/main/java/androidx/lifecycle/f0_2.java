package androidx.lifecycle;

/**
 * Makes view models: b returns the model for the given class. Implemented by
 * app.util.misc.CalendarAccountManager.
 */
public interface f0_2 {
    d0_2 b(Class modelClass);
}
