/*
 * STAND-IN for Firebase ML Vision's barcode detector (the library is not served here). It really
 * decodes the image, with zxing (com.google.zxing:core), and finds QR codes only (FORMAT_QR_CODE,
 * or all formats): every QR code in the image becomes one FirebaseVisionBarcode; none found gives
 * an empty list. The decoding runs on the calling thread and the returned task is already
 * complete.
 */
package com.google.firebase.ml.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FirebaseVisionBarcodeDetector implements Closeable {
    private final FirebaseVisionBarcodeDetectorOptions options;

    public FirebaseVisionBarcodeDetector(FirebaseVisionBarcodeDetectorOptions options) {
        this.options = options;
    }

    public Task<List<FirebaseVisionBarcode>> detectInImage(FirebaseVisionImage image) {
        int formats = options.getBarcodeFormats();
        if (formats != FirebaseVisionBarcode.FORMAT_ALL_FORMATS
                && (formats & FirebaseVisionBarcode.FORMAT_QR_CODE) == 0) {
            // Asking only for other formats gives an empty list here, where the real detector
            // would search for those formats.
            return Tasks.forResult(Collections.<FirebaseVisionBarcode>emptyList());
        }
        Bitmap bitmap = image.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new QRCodeMultiReader().decodeMultiple(binaryBitmap, hints)) {
                barcodes.add(new FirebaseVisionBarcode(FirebaseVisionBarcode.FORMAT_QR_CODE, result.getText()));
            }
        } catch (NotFoundException notFound) {
            // no QR code in this image
        }
        return Tasks.forResult(barcodes);
    }

    /**
     * Nothing to release here; the real detector frees its native resources on close.
     */
    @Override
    public void close() {
    }
}
