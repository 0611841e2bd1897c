/*
 * An IOException subclass for network errors, with three constructors for message, cause, or both.
 */
package app.error;

import java.io.IOException;

public final class NetworkException extends IOException {

    public static final long serialVersionUID = 1L;

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

    public NetworkException(Throwable cause) {
        // Calling super() and then initCause leaves the message null. IOException(Throwable), by
        // contrast, copies the cause's text.
        super();
        initCause(cause);
    }
}
