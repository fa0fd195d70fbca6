/*
 * Consumer that prints the stack trace of the object it receives, cast to Throwable. Every mode
 * value ends in the same default branch, so mode does not change behaviour.
 */
package app.contacts.ui;

/** Error callback that prints the stack trace. */
public final class ErrorPrintConsumer implements functions.Consumer {
    public final int mode;

    public ErrorPrintConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object e) {
        switch (mode) {
            default:
                ((Throwable)e).printStackTrace();
        }
    }
}
