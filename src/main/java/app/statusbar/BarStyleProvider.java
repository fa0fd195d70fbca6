package app.statusbar;

/**
 * Marks a bar style (StatusBarStyle): a view or a pair of ARGB colors with a placement. It declares
 * no member of its own.
 */
public interface BarStyleProvider {
}
