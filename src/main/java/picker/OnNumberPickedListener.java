package picker;

/** Receives the number chosen in a number or year picker. */
public interface OnNumberPickedListener {
    void onNumberPicked(int number);
}
