package app.camera;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives every detection batch and forwards at most one decoded QR string to the fragment's view
 * model.
 */
public final class QrCodesDetectedHandler extends Lambda implements Function1<List<? extends h.c.d.i.b.c.a>, Unit> {
    public final QrScannerFragment $presenter;

    public QrCodesDetectedHandler(QrScannerFragment qrScannerFragment) {
        super(1);
        this.$presenter = qrScannerFragment;
    }

    @Override
    public Unit invoke(List<? extends h.c.d.i.b.c.a> list) {
        // Only the first detected code is used
        h.c.d.i.b.c.a firebaseVisionBarcode = !list.isEmpty() ? list.get(0) : null;
        // An empty list gives null here, so nothing is forwarded.
        if (firebaseVisionBarcode != null) {
            String qrCode = firebaseVisionBarcode.a_4.c();
            // Barcodes with no string value are dropped without notice.
            if (qrCode != null) {
                QrScannerFragment.viewModelOf(this.$presenter).onQrCodeScanned(qrCode);
            }
        }
        return Unit.INSTANCE;
    }
}
