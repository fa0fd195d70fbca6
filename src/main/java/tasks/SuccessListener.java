package tasks;

/** Told the result of a LocationTask that completed successfully. */
public interface SuccessListener {
    void onSuccess(Object result);
}
