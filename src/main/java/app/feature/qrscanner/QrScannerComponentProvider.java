/*
 * Lets scanner code reach its component through the application.
 */
package app.feature.qrscanner;

/**
 * Implemented by the application: hands out the QR scanner's component.
 */
public interface QrScannerComponentProvider {
    QrScannerComponent getQrScannerComponent();
}
