/*
 * Final error-code exception with no message and the inherited code 100001.
 */
package app.error;

public final class NoMessageException extends ErrorCodeException {
	protected NoMessageException() {
		super(null);
	}
}
