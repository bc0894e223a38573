/*
 * Runs a Firebase ML barcode scan for QR codes only on each CameraX frame. analyze turns the frame
 * rotation into a quarter-turn code and converts a JPEG or YUV_420_888 image into a
 * FirebaseVisionImage. It then starts detection, or uses an already failed task when a side of the
 * frame is under 32 pixels. Barcode lists go to onQrCodesDetected, and failures go to ErrorLogger.
 */
package app.qrscan.ui.scanner.analyzer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.firebase.ml.common.FirebaseMLException;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector;
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetectorOptions;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarcodeImageAnalyzer implements ImageAnalysis.Analyzer {
    /**
     * Receives every successful detection result, empty lists included; the constructor narrows
     * the wider wildcard type with an unchecked cast.
     */
    public final Function1<List<? extends FirebaseVisionBarcode>, Unit> onQrCodesDetected;

    public BarcodeImageAnalyzer(Function1<? super List<? extends FirebaseVisionBarcode>, Unit> onQrCodesDetected) {
        this.onQrCodesDetected = (Function1<List<? extends FirebaseVisionBarcode>, Unit>) (Function1) onQrCodesDetected;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        // No extra formats are listed, so the loop leaves formats at the QR code bit alone; any
        // codes added to this array are ORed into the detector options.
        int[] extraFormats = new int[0];
        // 256 is the QR code barcode format
        int formats = FirebaseVisionBarcode.FORMAT_QR_CODE;
        for (int format : extraFormats) {
            formats |= format;
        }
        FirebaseVisionBarcodeDetectorOptions options = new FirebaseVisionBarcodeDetectorOptions.Builder().setBarcodeFormats(formats).build();
        FirebaseVision vision = FirebaseVision.getInstance();
        Preconditions.checkNotNull(options, "Please provide a valid FirebaseVisionBarcodeDetectorOptions");
        // A new detector is obtained with these options on every call to analyze.
        FirebaseVisionBarcodeDetector detector = vision.getVisionBarcodeDetector(options);
        ImageInfo imageInfo = imageProxy.getImageInfo();
        int rotationDegrees = imageInfo.getRotationDegrees();
        // Turns degrees into quarter turns: 0 gives 0, 90 gives 1, 180 gives 2 and 270 gives 3.
        // Any other value throws IllegalArgumentException before the image is read.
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
        Image image = imageProxy.getImage();
        // A proxy with no underlying Image ends analysis here with a NullPointerException.
        if (image == null) {
            throw new NullPointerException();
        }
        Preconditions.checkNotNull(image, "Please provide a valid image");
        Preconditions.checkArgument(image.getFormat() == ImageFormat.JPEG || image.getFormat() == ImageFormat.YUV_420_888, (Object) "Only JPEG and YUV_420_888 are supported now");
        Image.Plane[] planes = image.getPlanes();
        FirebaseVisionImage visionImage;
        // 256 is JPEG, 35 is YUV_420_888
        if (image.getFormat() == ImageFormat.JPEG) {
            if (planes == null || planes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            // The bytes remaining in the single JPEG plane's buffer are copied out for decoding;
            // get moves the buffer's position past them.
            ByteBuffer buffer = planes[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            // For JPEG the rotation is applied to the decoded bitmap's pixels, so the image
            // carries no rotation metadata.
            if (rotation == 0) {
                visionImage = FirebaseVisionImage.fromBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } else {
                Bitmap bitmap = FirebaseVisionImage.rotateBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), rotation);
                visionImage = FirebaseVisionImage.fromBitmap(bitmap);
            }
        } else {
            // A YUV frame is repacked as NV21 and keeps its orientation; its quarter-turn code
            // goes into the metadata built below instead.
            ByteBuffer buffer = FirebaseVisionImage.convertYuv420888ToNv21(planes, image.getWidth(), image.getHeight());
            Preconditions.checkArgument(true);
            int width = image.getWidth();
            Preconditions.checkArgument(width > 0, (Object) "Image buffer width should be positive.");
            int height = image.getHeight();
            Preconditions.checkArgument(height > 0, (Object) "Image buffer height should be positive.");
            Preconditions.checkArgument(rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3);
            // 17 is the NV21 image format
            FirebaseVisionImageMetadata metadata = new FirebaseVisionImageMetadata.Builder().setWidth(width).setHeight(height).setRotation(rotation).setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21).build();
            visionImage = FirebaseVisionImage.fromByteBuffer(buffer, metadata);
        }
        Preconditions.checkNotNull(visionImage, "FirebaseVisionImage can not be null");
        Bitmap frame = visionImage.getBitmap();
        Task<List<FirebaseVisionBarcode>> task;
        // Both sides must be at least 32 pixels. A 640x24 frame, for example, skips detection and
        // gets an already failed task, so it reaches the failure listener in the same way as a
        // detector error.
        if (frame.getWidth() >= 32 && frame.getHeight() >= 32) {
            task = detector.detectInImage(visionImage);
        } else {
            FirebaseMLException error = new FirebaseMLException("Image width and height should be at least 32!", 3);
            TaskCompletionSource<List<FirebaseVisionBarcode>> failedTask = new TaskCompletionSource<>();
            failedTask.setException(error);
            task = failedTask.getTask();
        }
        // No executor is given, so the Tasks API runs this listener on the main thread; it passes
        // the result list to the callback unchanged.
        task.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                List barcodes = (List) result;
                onQrCodesDetected.invoke(barcodes);
            }
        });
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, ErrorLogger.INSTANCE);
        // The proxy is closed as soon as the listeners are attached, without waiting for the task,
        // and this returns the frame to CameraX.
        imageProxy.close();
    }
}
