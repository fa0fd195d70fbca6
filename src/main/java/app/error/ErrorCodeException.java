/*
 * Checked exception whose errorCode is set to 100001 for every instance. toString formats it as
 * "[errorCode:100001 message:<message>]", and the message shows as null for the subclasses that
 * pass none.
 */
package app.error;

import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

public class ErrorCodeException extends Exception {
	public final int errorCode;

	public ErrorCodeException(String message) {
		super(message);
		errorCode = 100001;
	}

	@Override
	public final String toString() {
		StringBuilder builder = BillHelper.newBuilder("[errorCode:");
		builder.append(errorCode);
		builder.append(" message:");
		builder.append(getMessage());
		builder.append("]");
		return builder.toString();
	}
}
