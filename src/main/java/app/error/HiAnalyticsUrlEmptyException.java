/*
 * Error-code exception with the fixed message "hiAnalyticsUrl is empty" and the shared code
 * 100001.
 */
package app.error;

public final class HiAnalyticsUrlEmptyException extends ErrorCodeException {
	public HiAnalyticsUrlEmptyException() {
		super("hiAnalyticsUrl is empty");
	}
}
