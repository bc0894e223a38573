package net.syvenia.models.exception;

/**
 * The service answered 412: the account needs a one-time code with the credentials.
 */
public final class PreconditionFailedException extends Exception {
}
