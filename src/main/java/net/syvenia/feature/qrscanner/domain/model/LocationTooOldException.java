package net.syvenia.feature.qrscanner.domain.model;

/**
 * Signals that a device location is too old.
 */
public final class LocationTooOldException extends Exception {
}
