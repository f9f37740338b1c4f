/*
 * Checked exception that wraps a ResponseError built from a code and a message; that message is
 * also the exception message, and a cause can be chained to it.
 */
package app.ui;

public final class ErrorCodeException extends Exception {
    /**
     * Package-private, so code in app.ui can read the wrapped code and message directly.
     */
    ResponseError error;

    private ErrorCodeException(ResponseError error) {
        this(error, null);
    }

    private ErrorCodeException(ResponseError error, Exception cause) {
        super(error.message, cause);
        this.error = error;
    }

    public ErrorCodeException(int code, String message) {
        this(new ResponseError(code, message));
    }

    public ErrorCodeException(int code, String message, Exception cause) {
        this(new ResponseError(code, message), cause);
    }
}
