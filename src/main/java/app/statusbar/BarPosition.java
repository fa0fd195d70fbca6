/*
 * Placement values; StatusBarStyle uses BOTTOM as its anchor.
 */
package app.statusbar;

public enum BarPosition {

    TOP,

    TOP_FLOAT,

    BOTTOM,

    BOTTOM_FLOAT,

    CENTENT,

    CENTENT_BACKGROUND;
}
