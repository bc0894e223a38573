/*
 * Builds frames in the two formats the analyzer is fed, JPEG and YUV_420_888, from a grid of dark
 * and light pixels, usually a QR code drawn by ZXing. frame wraps the planes in an
 * android.media.Image and an ImageInfo carrying the rotation, then wraps those in an ImageProxy.
 * The proxy's own plane list is empty, so the pixels are reachable only through getImage.
 * Timestamps are 0, the crop is the full frame, and close does nothing, so a frame can be closed
 * repeatedly.
 */
package app.qrscan;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Camera frames as CameraX hands them to the analyzer: an ImageProxy around an android.media.Image. */
public final class Frames {
    private Frames() {
    }

    /** The dark modules of the QR code of the text, [y][x], size x size pixels with its quiet zone. */
    public static boolean[][] qr(String text, int size) throws Exception {
        // BitMatrix.get takes x first, so the indices swap when copying into the [y][x] array.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        boolean[][] dark = new boolean[size][size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                dark[y][x] = matrix.get(x, y);
            }
        }
        return dark;
    }

    /** An upright JPEG frame showing the QR code of the text. */
    public static ImageProxy jpeg(String text) throws Exception {
        return jpeg(qr(text, 400), 0);
    }

    /** A JPEG frame (one plane) of the pixels; rotationDegrees turns it upright. */
    public static ImageProxy jpeg(boolean[][] dark, int rotationDegrees) throws Exception {
        int height = dark.length;
        int width = dark[0].length;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, dark[y][x] ? 0 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        // A JPEG frame is a single plane holding the whole compressed file, so its strides are 0.
        return frame(ImageFormat.JPEG, width, height, rotationDegrees, plane(out.toByteArray(), 0, 0));
    }

    /** A YUV_420_888 frame of the pixels (luma, neutral chroma at half size); rotationDegrees turns it upright. */
    public static ImageProxy yuv(boolean[][] dark, int rotationDegrees) {
        int height = dark.length;
        int width = dark[0].length;
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // 16 and 235 are the black and white ends of video-range luma, so dark modules
                // read as black.
                luma[y * width + x] = (byte) (dark[y][x] ? 16 : 235);
            }
        }
        // Chroma is halved both ways, rounding up: a 320 x 320 frame has 160 x 160 chroma samples,
        // and a 5-wide one would have 3 per row.
        int chromaWidth = (width + 1) / 2;
        byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
        // 128 is zero colour difference, so the frame carries no colour and only luma matters.
        Arrays.fill(chroma, (byte) 128);
        // The U and V planes are given the same neutral array.
        return frame(ImageFormat.YUV_420_888, width, height, rotationDegrees,
                plane(luma, width, 1), plane(chroma, chromaWidth, 1), plane(chroma, chromaWidth, 1));
    }

    private static Image.Plane plane(byte[] data, int rowStride, int pixelStride) {
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            @Override public int getPixelStride() { return pixelStride; }
            // Each call wraps the array anew, so every reader starts at position 0.
            @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(data); }
        };
    }

    private static ImageProxy frame(int format, int width, int height, int rotationDegrees, Image.Plane... planes) {
        Image image = new Image() {
            @Override public int getFormat() { return format; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Image.Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        };
        ImageInfo info = new ImageInfo() {
            @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            @Override public long getTimestamp() { return 0; }
            // Besides format and size, the only per-frame value; the turn the analyzer applies
            // comes from here.
            @Override public int getRotationDegrees() { return rotationDegrees; }
            @Override public void populateExifData(ExifData.Builder exifBuilder) { }
        };
        return new ImageProxy() {
            @Override public void close() { }
            @Override public Rect getCropRect() { return new Rect(0, 0, width, height); }
            @Override public void setCropRect(Rect rect) { }
            @Override public int getFormat() { return format; }
            @Override public int getHeight() { return height; }
            @Override public int getWidth() { return width; }
            @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
            @Override public ImageInfo getImageInfo() { return info; }
            @Override public Image getImage() { return image; }
        };
    }
}
