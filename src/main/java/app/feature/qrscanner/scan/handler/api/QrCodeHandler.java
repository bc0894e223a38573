package app.feature.qrscanner.scan.handler.api;

/**
 * What the QR scanner component hands out for scanned codes. Nothing reads a member of it: the
 * codes found in a frame go from BarcodeImageAnalyzer through QrCodesDetectedHandler to the
 * fragment's view model.
 */
public interface QrCodeHandler {
}
