/*
 * Error-code exception created with a null message, so it keeps the inherited code 100001.
 */
package app.error;

public class BaseNoMessageException extends ErrorCodeException {
	protected BaseNoMessageException() {
		super(null);
	}
}
