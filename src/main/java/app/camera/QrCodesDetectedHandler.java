/*
 * Callback for barcode detection results that passes one decoded QR payload to the fragment's view
 * model through onQrCodeScanned. An empty list, or a first barcode whose raw value is null, leads
 * to no call. Unit is returned in every case.
 */
package app.camera;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QrCodesDetectedHandler extends Lambda<Unit> implements Function1<List<? extends FirebaseVisionBarcode>, Unit> {
    public final QrScannerFragment $presenter;

    public QrCodesDetectedHandler(QrScannerFragment qrScannerFragment) {
        super(1);
        this.$presenter = qrScannerFragment;
    }

    @Override
    public Unit invoke(List<? extends FirebaseVisionBarcode> list) {
        // Only the first detected code is used
        FirebaseVisionBarcode firebaseVisionBarcode = !list.isEmpty() ? list.get(0) : null;
        if (firebaseVisionBarcode != null) {
            String qrCode = firebaseVisionBarcode.getRawValue();
            if (qrCode != null) {
                QrScannerFragment.viewModelOf(this.$presenter).onQrCodeScanned(qrCode);
            }
        }
        return Unit.INSTANCE;
    }
}
