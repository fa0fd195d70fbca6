package picker;

/** Receives the text chosen or entered in a picker. */
public interface OnTextPickedListener {
    void onTextPicked(String text);
}
