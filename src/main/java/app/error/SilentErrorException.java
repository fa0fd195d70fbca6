/*
 * Final error-code exception built with a null message and the fixed code 100001.
 */
package app.error;

public final class SilentErrorException extends ErrorCodeException {
	protected SilentErrorException() {
		super(null);
	}
}
