package checkdigit;

/** A character that cannot be part of a checked code. */
public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
