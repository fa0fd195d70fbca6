package dialog;

/** Told which action of a dialog was chosen, e.g. "camera" or "album" in PhotoSourceDialog. */
public interface DialogCallback {
    void onSelected(String action);
}
