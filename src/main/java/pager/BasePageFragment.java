package pager;

/**
 * Base of the helpers that pair a tab indicator adapter with the fragment pager adapter of the
 * same tabs; the subclass builds both and holds them.
 */
public abstract class BasePageFragment {
}
