package holders;

import picker.OnNumberPickedListener;

/**
 * Keeps the callback of a number-picker dialog, so the dialog's button handler can hand it the
 * picked value.
 */
public class ListenerHolder {
    public final OnNumberPickedListener callback;

    public ListenerHolder(OnNumberPickedListener callback) {
        this.callback = callback;
    }
}
