/*
 * Builds one 320 x 320 frame holding four QR codes. It turns the frame a quarter counterclockwise
 * at a time, and for each turn hands the analyzer both a JPEG and a YUV_420_888 frame with
 * matching rotation degrees. The read order must come out upright every time. A 45-degree frame
 * must be refused.
 */
package app.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.camera.core.ImageProxy;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.qrscan.ui.scanner.analyzer.BarcodeImageAnalyzer;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BarcodeImageAnalyzer turns each frame upright by its rotation degrees before the codes are read. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeImageAnalyzerRotationTest {
    /** Four codes in a 2 x 2 grid are read row by row, so their order tells which way up the frame was read. */
    private static final List<String> UPRIGHT = Arrays.asList("top left", "top right", "bottom left", "bottom right");

    @Test
    public void quarterTurnsTurnJpegAndYuvFramesUprightAndOtherDegreesAreRefused() throws Exception {
        int size = 160;
        boolean[][] upright = new boolean[2 * size][2 * size];
        for (int i = 0; i < 4; i++) {
            boolean[][] code = Frames.qr(UPRIGHT.get(i), size);
            for (int y = 0; y < size; y++) {
                // Code i goes to grid row i / 2 and column i % 2: 0 top left, 1 top right, 2
                // bottom left, 3 bottom right, as in UPRIGHT.
                System.arraycopy(code[y], 0, upright[(i / 2) * size + y], (i % 2) * size, size);
            }
        }
        // the camera hands a frame turned counterclockwise by the degrees it reports (clockwise to upright)
        boolean[][] captured = upright;
        for (int degrees = 0; degrees < 360; degrees += 90) {
            assertEquals("JPEG " + degrees, UPRIGHT, read(Frames.jpeg(captured, degrees)));
            assertEquals("YUV_420_888 " + degrees, UPRIGHT, read(Frames.yuv(captured, degrees)));
            // The next pass sends this frame, now a further quarter turn counterclockwise,
            // reported 90 degrees higher.
            captured = counterclockwise(captured);
        }

        try {
            read(Frames.jpeg(upright, 45));
            fail("45 degrees were accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("Not supported", expected.getMessage());
        }
    }

    /**
     * A new analyzer per frame; its callback, a Kotlin function returning Unit, collects raw
     * values in read order.
     */
    private static List<String> read(ImageProxy frame) {
        List<String> values = new ArrayList<>();
        new BarcodeImageAnalyzer(codes -> {
            for (FirebaseVisionBarcode code : codes) {
                values.add(code.getRawValue());
            }
            return Unit.INSTANCE;
        }).analyze(frame);
        // Runs what the analysis left on the main looper, so values is complete when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return values;
    }

    private static boolean[][] counterclockwise(boolean[][] pixels) {
        int height = pixels.length;
        int width = pixels[0].length;
        boolean[][] turned = new boolean[width][height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Column x of row y lands at row width-1-x, column y: the top-right pixel (319, 0)
                // of a 320-wide frame becomes the top-left one.
                turned[width - 1 - x][y] = pixels[y][x];
            }
        }
        return turned;
    }
}
