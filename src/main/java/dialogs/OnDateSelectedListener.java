package dialogs;

/** Receives the date (and time) picked in DatePickerDialog2, formatted as shown in the field. */
public interface OnDateSelectedListener {
    void onDateSelected(String date);
}
