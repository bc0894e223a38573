package app.feature.qrscanner;

import app.feature.qrscanner.scan.handler.api.QrCodeHandler;
import app.scanner.resources.DataBindingTarget;

/**
 * AppComponentImpl implements it with QrScannerSubcomponentImpl; Builder.build returns a new one.
 */
public interface QrScannerComponent extends DataBindingTarget {
    QrCodeHandler qrCodeHandler();

    interface Builder {
        QrScannerComponent build();
    }
}
