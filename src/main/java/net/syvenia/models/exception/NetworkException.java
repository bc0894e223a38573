/*
 * Wraps the underlying failure as its cause, so the original exception and its stack trace stay
 * reachable.
 */
package net.syvenia.models.exception;

/**
 * The service could not be reached: no connection, a timeout or a broken transfer.
 */
public final class NetworkException extends Exception {
    public NetworkException(Throwable cause) {
        super(cause);
    }
}
