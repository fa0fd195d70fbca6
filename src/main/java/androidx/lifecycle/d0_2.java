package androidx.lifecycle;

/**
 * A view model made by an {@link f0_2} factory.
 */
public abstract class d0_2 extends ViewModel {
}
