package tasks;

/** Told when a LocationTask completes, successfully or not. */
public interface CompleteListener {
    void onComplete(LocationTask task);
}
