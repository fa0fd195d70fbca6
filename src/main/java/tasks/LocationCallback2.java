package tasks;

/**
 * The failure side of a location task as the location kit's internal callers name it; added to a
 * task with addFailureListener like any FailureListener.
 */
public interface LocationCallback2 extends FailureListener {
}
