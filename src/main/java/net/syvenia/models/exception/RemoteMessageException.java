/*
 * Carries the service's refusal text twice, as the exception message and as a public field with a
 * getter, so callers can show it without parsing.
 */
package net.syvenia.models.exception;

/**
 * The service refused the request and said why; remoteMessage is its error_description, shown as is.
 */
public final class RemoteMessageException extends Exception {
    public final String remoteMessage;

    public RemoteMessageException(String remoteMessage) {
        super(remoteMessage);
        this.remoteMessage = remoteMessage;
    }

    public final String getRemoteMessage() {
        return remoteMessage;
    }
}
