package tasks;

/** Told the exception of a LocationTask that failed. */
public interface FailureListener {
    void onFailure(Exception e);
}
