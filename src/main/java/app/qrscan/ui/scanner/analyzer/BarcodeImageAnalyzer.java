package app.qrscan.ui.scanner.analyzer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;

import com.google.firebase.ml.common.FirebaseMLException;

import g.b.k.z;
import g.d.b.n0;
import g.d.b.s0;
import g.d.b.t0;

import h.c.a.a.h.e.c3;
import h.c.a.a.h.e.t3;
import h.c.a.a.h.e.u3;
import h.c.a.a.h.e.x3;
import h.c.a.a.l.d;
import h.c.a.a.l.e;
import h.c.a.a.l.y;
import h.c.d.i.b.c.c;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles one camera frame per call and obtains a detector for every frame.
 */
public final class BarcodeImageAnalyzer implements n0.b {
    public final Function1<List<? extends h.c.d.i.b.c.a>, Unit> onQrCodesDetected;

    public BarcodeImageAnalyzer(Function1<? super List<? extends h.c.d.i.b.c.a>, Unit> onQrCodesDetected) {
        this.onQrCodesDetected = (Function1<List<? extends h.c.d.i.b.c.a>, Unit>) (Function1) onQrCodesDetected;
    }

    @Override
    public void a(t0 imageProxy) {
        int[] extraFormats = new int[0];
        // 256 is the QR code barcode format
        int formats = 256;
        // extraFormats is empty, so formats stays 256. Put more format values in the array to OR
        // them in.
        for (int format : extraFormats) {
            formats |= format;
        }
        c options = new c(formats, null);
        c3 visionContext = h.c.d.i.b.a.a().a;
        z.b(options, "Please provide a valid FirebaseVisionBarcodeDetectorOptions");
        u3 detector = h.c.d.i.b.c.b.a(visionContext, options);
        s0 imageInfo = imageProxy.j();
        // Degrees become quarter turns, so 90 → 1 and 270 → 3. Any other value throws.
        int rotationDegrees = imageInfo.a();
        int rotation = 0;
        if (rotationDegrees != 0) {
            if (rotationDegrees == 90) {
                rotation = 1;
            } else if (rotationDegrees == 180) {
                rotation = 2;
            } else if (rotationDegrees == 270) {
                rotation = 3;
            } else {
                throw new IllegalArgumentException("Not supported");
            }
        }
        Image image = imageProxy.k();
        if (image == null) {
            throw new NullPointerException();
        }
        z.b(image, "Please provide a valid image");
        // Only format 256 or 35 gets past this point.
        z.a(image.getFormat() == 256 || image.getFormat() == 35, (Object) "Only JPEG and YUV_420_888 are supported now");
        Image.Plane[] planes = image.getPlanes();
        h.c.d.i.b.e.a visionImage;
        // 256 is JPEG, 35 is YUV_420_888
        if (image.getFormat() == 256) {
            if (planes == null || planes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = planes[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // With no rotation the JPEG bytes are used as they are. Otherwise they are decoded to
            // a bitmap and rotated by the quarter-turn count.
            if (rotation == 0) {
                visionImage = new h.c.d.i.b.e.a(bytes);
            } else {
                Bitmap bitmap = h.c.d.i.b.e.a.a(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), rotation);
                visionImage = new h.c.d.i.b.e.a(bitmap);
            }
        } else {
            ByteBuffer buffer = t3.a(planes, image.getWidth(), image.getHeight());
            z.b(true);
            int width = image.getWidth();
            z.a(width > 0, (Object) "Image buffer width should be positive.");
            int height = image.getHeight();
            z.a(height > 0, (Object) "Image buffer height should be positive.");
            // The mapping above already limits rotation to 0..3, so this check always holds.
            z.b(rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3);
            // 17 is the NV21 image format
            h.c.d.i.b.e.b metadata = new h.c.d.i.b.e.b(width, height, rotation, 17, null);
            visionImage = new h.c.d.i.b.e.a(buffer, metadata);
        }
        z.b(visionImage, "FirebaseVisionImage can not be null");
        h.c.a.a.m.b frame = visionImage.a(false, false);
        h.c.a.a.m.b.a frameMetadata = frame.a;
        e task;
        // If either side is under 32 px, detection is skipped and the task fails, so a 640x24
        // frame fails.
        if (frameMetadata.a >= 32 && frameMetadata.b >= 32) {
            task = detector.f.a(detector.e, new x3(visionImage, frame));
        } else {
            FirebaseMLException error = new FirebaseMLException("Image width and height should be at least 32!", 3);
            y failedTask = new y<>();
            failedTask.a(error);
            task = failedTask;
        }
        // The result list goes to onQrCodesDetected unchanged.
        task.a(new d() {
            @Override
            public void a(Object result) {
                List barcodes = (List) result;
                onQrCodesDetected.invoke(barcodes);
            }
        });
        ((y) task).a(h.c.a.a.l.g_2.a, ErrorLogger.INSTANCE);
        // Runs once the listeners are attached and does not wait for the detection result.
        imageProxy.close();
    }
}
