/*
 * Sets up a widget whose horizontal or vertical dimension behaviour is MATCH_PARENT, inside a
 * container that is not WRAP_CONTENT on the same axis. For each such axis it assigns each of the
 * two anchors the result of linearSystem.k, then passes each anchor with a margin-derived position
 * to linearSystem.d. It then stores the start position and a size that is raised to the widget's
 * minimum when smaller. hasFlag is a separate bitmask test.
 */
package constraint;

import q.d_2;

import r.e_2;
import r.f_2;
import r.g_2;

public abstract class MatchConstraints
{
    public static final boolean[] flags;
    
    static {
        flags = new boolean[3];
    }
    
    // Pins a MATCH_PARENT widget to its container's edges, minus its margins, on each axis.
    public static void applyMatchConstraints(final g_2 constraintWidgetContainer, final d_2 linearSystem, final f_2 constraintWidget) {
        // Both are reset to -1, so a skipped axis stays at -1 while a handled axis sets its value
        // to 2.
        constraintWidget.j = -1;
        constraintWidget.k = -1;
        if (constraintWidgetContainer.O[0] != e_2.WRAP_CONTENT && constraintWidget.O[0] == e_2.MATCH_PARENT) {
            final int left = constraintWidget.D.g;
            final int right = constraintWidgetContainer.p() - constraintWidget.F.g;
            final r.d_2 leftAnchor = constraintWidget.D;
            leftAnchor.i = linearSystem.k(leftAnchor);
            final r.d_2 rightAnchor = constraintWidget.F;
            rightAnchor.i = linearSystem.k(rightAnchor);
            linearSystem.d(constraintWidget.D.i, left);
            linearSystem.d(constraintWidget.F.i, right);
            constraintWidget.j = 2;
            constraintWidget.U = left;
            // Example: D.g 8, p() 300 and F.g 12 give left 8, right 288 and Q 280; with X at 300,
            // Q is raised to 300.
            final int width = right - left;
            constraintWidget.Q = width;
            final int minWidth = constraintWidget.X;
            if (width < minWidth) {
                constraintWidget.Q = minWidth;
            }
        }
        if (constraintWidgetContainer.O[1] != e_2.WRAP_CONTENT && constraintWidget.O[1] == e_2.MATCH_PARENT) {
            final int top = constraintWidget.E.g;
            final int bottom = constraintWidgetContainer.m() - constraintWidget.G.g;
            final r.d_2 topAnchor = constraintWidget.E;
            topAnchor.i = linearSystem.k(topAnchor);
            final r.d_2 bottomAnchor = constraintWidget.G;
            bottomAnchor.i = linearSystem.k(bottomAnchor);
            linearSystem.d(constraintWidget.E.i, top);
            linearSystem.d(constraintWidget.G.i, bottom);
            // The baseline anchor H is also set, at top plus W, only when W is positive or c0 is
            // 8.
            if (constraintWidget.W > 0 || constraintWidget.c0 == 8) {
                final r.d_2 baselineAnchor = constraintWidget.H;
                baselineAnchor.i = linearSystem.k(baselineAnchor);
                linearSystem.d(constraintWidget.H.i, top + constraintWidget.W);
            }
            constraintWidget.k = 2;
            constraintWidget.V = top;
            final int height = bottom - top;
            constraintWidget.R = height;
            final int minHeight = constraintWidget.Y;
            if (height < minHeight) {
                constraintWidget.R = minHeight;
            }
        }
    }
    
    public static final boolean hasFlag(final int value, final int flag) {
        // True only when every bit of flag is also set in value: 6 with 4 is true, 6 with 5 is
        // false, and a flag of 0 always gives true.
        return (value & flag) == flag;
    }
}
