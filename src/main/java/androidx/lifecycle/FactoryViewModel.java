package androidx.lifecycle;

/**
 * A view model made by an {@link ViewModelMaker} factory.
 */
public abstract class FactoryViewModel extends ViewModel {
}
