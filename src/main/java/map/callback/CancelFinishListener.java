/*
 * Paired callbacks reporting whether an operation was cancelled or finished.
 */
package map.callback;

public interface CancelFinishListener {

    void onCancel();

    void onFinish();
}
