package app.error;

/**
 * A failure of the field validation framework (no constraint for a field type, a constraint that
 * cannot be built or read); carries the shared error code and a message naming the field.
 */
public final class NullMessageErrorE extends ErrorCodeException {
	public NullMessageErrorE(String message) {
		super(message);
	}
}
