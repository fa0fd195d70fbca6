/*
 * Seeds a Calendar from a text value, shows a DatePicker above a 24-hour TimePicker in a
 * scrollable AlertDialog, and on OK formats the choice back as text. The constructor fills
 * selectedTime, showFor() reads it to initialise both pickers, and the OK handler overwrites it. A
 * second showFor() on the same instance therefore starts from the last confirmed time.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker for a text field. It opens on the field's current value
 * ("yyyy-MM-dd HH:mm", or a plain date), and on OK writes the picked time back into the field and
 * tells the listener.
 */
public class DatePickerDialog2 {
    public static final String FORMAT = "yyyy-MM-dd HH:mm";

    public final Context context;
    public final Calendar selectedTime = Calendar.getInstance();
    public OnDateSelectedListener listener;
    public AlertDialog dialog;

    public DatePickerDialog2(Context context, String current) {
        this.context = context;
        if (!TextUtils.isEmpty(current)) {
            // Patterns are tried in order and the first that parses wins; when none does, or the
            // text is empty, selectedTime stays at the current time. parse() need not consume the
            // whole string, so text with seconds already matches the first pattern with the
            // seconds dropped, while a plain yyyy-MM-dd value fails the first two and parses with
            // the third, at midnight.
            for (String pattern : new String[]{FORMAT, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
                try {
                    selectedTime.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(current.trim()));
                    break;
                } catch (ParseException ignored) {
                }
            }
        }
    }

    /** Opens the picker; OK writes into target. */
    public void showFor(final TextView target) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        // DatePicker months are 0-based like Calendar.MONTH, so the value passes through
        // unchanged; no change listener is set, and the pickers are read only on OK.
        datePicker.init(selectedTime.get(Calendar.YEAR), selectedTime.get(Calendar.MONTH),
                selectedTime.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(selectedTime.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(selectedTime.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        android.widget.ScrollView scroll = new android.widget.ScrollView(context);
        scroll.addView(layout);
        dialog = new AlertDialog.Builder(context)
                .setView(scroll)
                .setPositiveButton("确定", (d, which) -> {
                    // Seconds are zeroed here; milliseconds keep whatever selectedTime held, but
                    // FORMAT drops them anyway.
                    selectedTime.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    String date = new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedTime.getTime());
                    target.setText(date);
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    public void show(TextView target) {
        showFor(target);
    }
}
