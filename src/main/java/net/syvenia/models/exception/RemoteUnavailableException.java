package net.syvenia.models.exception;

/**
 * The service answered with a server error (5xx).
 */
public final class RemoteUnavailableException extends Exception {
}
