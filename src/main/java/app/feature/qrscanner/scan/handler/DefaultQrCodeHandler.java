package app.feature.qrscanner.scan.handler;

import app.feature.qrscanner.scan.handler.api.QrCodeHandler;

/**
 * The QrCodeHandler the QR scanner component builds.
 */
public final class DefaultQrCodeHandler implements QrCodeHandler {
}
