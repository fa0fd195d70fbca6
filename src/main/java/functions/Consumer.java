package functions;

/**
 * Receives one value: a permission result (a Boolean), an error (a Throwable) or another result,
 * as the caller documents.
 */
public interface Consumer {
    void accept(Object value);
}
