/*
 * Stand-in for the Agnetty library's AgnettyException (not served by any registry): the failure
 * the futures report when a request cannot be made or answered (network errors, bad HTTP status).
 */
package com.android.agnetty.core;

public class AgnettyException extends Exception {

    private static final long serialVersionUID = 1L;

    public AgnettyException(String message) {
        super(message);
    }

    public AgnettyException(String message, Throwable cause) {
        super(message, cause);
    }

    public AgnettyException(Throwable cause) {
        super(cause);
    }
}
