/*
 * STAND-IN for Firebase ML Vision's image (the library is not served here): a bitmap, or an NV21
 * buffer with its metadata, which the stand-in barcode detector reads through getBitmap().
 * rotateBitmap and convertYuv420888ToNv21 are the library's own steps of turning a camera image
 * into a FirebaseVisionImage (inside fromMediaImage there), public here because the app runs
 * them itself.
 */
package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    private Bitmap bitmap;
    private final ByteBuffer buffer;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(Bitmap bitmap, ByteBuffer buffer, FirebaseVisionImageMetadata metadata) {
        this.bitmap = bitmap;
        this.buffer = buffer;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage(bitmap, null, null);
    }

    /**
     * buffer holds an NV21 image of the metadata's size.
     */
    public static FirebaseVisionImage fromByteBuffer(ByteBuffer buffer, FirebaseVisionImageMetadata metadata) {
        // The metadata's format is never read, so the buffer is always taken as NV21; the real
        // fromByteBuffer also accepts YV12 and rejects other formats.
        return new FirebaseVisionImage(null, buffer, metadata);
    }

    /**
     * The image upright: an NV21 buffer is converted to ARGB and turned by the metadata's rotation.
     */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            bitmap = rotateBitmap(nv21ToBitmap(buffer, metadata.getWidth(), metadata.getHeight()), metadata.getRotation());
        }
        return bitmap;
    }

    /**
     * Turns the bitmap clockwise by rotation quarter turns (0..3).
     */
    public static Bitmap rotateBitmap(Bitmap source, int rotation) {
        if (rotation == FirebaseVisionImageMetadata.ROTATION_0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        boolean swap = rotation % 2 == 1;
        int newWidth = swap ? height : width;
        int newHeight = swap ? width : height;
        int[] turned = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int nx;
                int ny;
                if (rotation == FirebaseVisionImageMetadata.ROTATION_90) {
                    nx = height - 1 - y;
                    ny = x;
                } else if (rotation == FirebaseVisionImageMetadata.ROTATION_180) {
                    nx = width - 1 - x;
                    ny = height - 1 - y;
                } else {
                    nx = y;
                    ny = width - 1 - x;
                }
                turned[ny * newWidth + nx] = pixels[y * width + x];
            }
        }
        return Bitmap.createBitmap(turned, newWidth, newHeight, Bitmap.Config.ARGB_8888);
    }

    /**
     * Copies the three planes of a YUV_420_888 image into one NV21 buffer (all Y, then V and U
     * interleaved at half resolution).
     */
    public static ByteBuffer convertYuv420888ToNv21(Image.Plane[] planes, int width, int height) {
        byte[] nv21 = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int index = 0;
        ByteBuffer yBuffer = planes[0].getBuffer();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                nv21[index++] = yBuffer.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        for (int row = 0; row < (height + 1) / 2; row++) {
            for (int col = 0; col < (width + 1) / 2; col++) {
                nv21[index++] = vBuffer.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                nv21[index++] = uBuffer.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        return ByteBuffer.wrap(nv21);
    }

    private static Bitmap nv21ToBitmap(ByteBuffer buffer, int width, int height) {
        byte[] nv21 = new byte[buffer.remaining()];
        buffer.duplicate().get(nv21);
        int[] argb = new int[width * height];
        int chroma = width * height;
        int chromaWidth = (width + 1) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = nv21[y * width + x] & 0xff;
                int uv = chroma + 2 * ((y / 2) * chromaWidth + x / 2);
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                int r = clamp(luma + (int) (1.402f * v));
                int g = clamp(luma - (int) (0.344f * u + 0.714f * v));
                int b = clamp(luma + (int) (1.772f * u));
                argb[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }
}
