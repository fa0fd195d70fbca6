/*
 * Describes a status-bar style in one of two forms. One is a coloured View anchored at BOTTOM with
 * size 5. The other is two colours split into ARGB component arrays.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.io.Serializable;

public final class StatusBarStyle implements BarStyleProvider {

    public final Object content; // View or ARGB components as int[4]
    public final Serializable anchor; // BarPosition or ARGB components as int[4]
    public final int size;
    public int alpha;

    public StatusBarStyle(Activity activity, int color){
        View v = new View(activity);
        v.setBackgroundColor(color);
        content = v;
        anchor = BarPosition.BOTTOM;
        size = 5;
    }

    public StatusBarStyle(int start, int color){
        // Only this constructor sets alpha; the other one leaves it at 0.
        alpha = 100;
        anchor = new int[] {Color.alpha(start), Color.red(start), Color.green(start), Color.blue(start)};
        content = new int[] {Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)};
        // In this form, size holds the whole packed colour int.
        size = color;
    }
}
