package androidx.lifecycle;

/**
 * Makes view models: b returns the model for the given class. Implemented by
 * app.util.misc.CalendarAccountManager.
 */
public interface ViewModelMaker {
    FactoryViewModel b(Class modelClass);
}
