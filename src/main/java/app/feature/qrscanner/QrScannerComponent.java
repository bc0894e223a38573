/*
 * Dependency-injection component for the QR scanner: it hands out a QrCodeHandler and fills the
 * injected fields of QrScannerActivity.
 */
package app.feature.qrscanner;

import app.feature.qrscanner.scan.handler.api.QrCodeHandler;
import net.syvenia.feature.qrscanner.ui.QrScannerActivity;

/**
 * AppComponentImpl implements it with QrScannerSubcomponentImpl; Builder.build returns a new one.
 */
public interface QrScannerComponent {
    QrCodeHandler qrCodeHandler();

    void inject(QrScannerActivity activity);

    interface Builder {
        QrScannerComponent build();
    }
}
