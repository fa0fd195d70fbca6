package picker;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Year picker for the first part of a case number: the current year and the nine before it,
 * with the selected year checked. The picked year goes to the listener; the caller shows
 * {@link #dialog}.
 */
public final class ListSpinnerHelper {

    public final AlertDialog dialog;

    public ListSpinnerHelper(Context context, int currentYear, int selectedYear, final OnNumberPickedListener listener) {
        final int[] years = new int[10];
        String[] labels = new String[years.length];
        int checked = -1;
        for (int i = 0; i < years.length; i++) {
            years[i] = currentYear - i;
            labels[i] = years[i] + "年";
            if (years[i] == selectedYear) {
                checked = i;
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle("请选择年份")
                .setSingleChoiceItems(labels, checked, (d, which) -> {
                    d.dismiss();
                    listener.onNumberPicked(years[which]);
                })
                .create();
    }
}
