package net.syvenia.models.exception;

/**
 * No one is signed in: no person id is stored, or the service no longer accepts the stored token.
 */
public final class UserNotLoggedInException extends Exception {
}
