/*
 * Builds the views of a detail row: text makes a padded 15sp TextView in a given color resource,
 * and row joins a label and a value on a white background, side by side or stacked, as
 * PlainFieldView does.
 */
package fields;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

/** The label and value rows of a detail screen (invoice detail). */
public final class FieldRows {

    private FieldRows() {
    }

    public static TextView text(Context context, CharSequence text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(context.getResources().getColor(color));
        // The 6dp padding becomes pixels through the screen density, so a density of 3.0 gives 18
        // pixels on each side.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A row with the label on the left and the value beside it, or below it when stacked. */
    public static LinearLayout row(Context context, View label, View value, boolean stacked) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(stacked ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setBackgroundColor(context.getResources().getColor(R.color.common_color_white));
        row.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Side by side, the value has zero width and weight 1, so it takes the width the label
        // leaves; stacked, it spans the row.
        row.addView(value, stacked
                ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                : new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
