package app.scanner.resources;

import net.syvenia.feature.qrscanner.ui.QrScannerActivity;

/**
 * The QR scanner's component as DataBindingProvider hands it out; it injects the scanner activity.
 */
public interface DataBindingTarget {
    void inject(QrScannerActivity activity);
}
