/*
 * Tests the scanner's rules for location fixes and failed unlocks, timed with Robolectric's paused
 * main looper. ScannerScreen feeds in fixes and frames, idleFor and idleUntil move the clock on,
 * and the recorded state times give exact resume points. Each test opens a fresh scanner from the
 * dashboard, and the camera is released afterwards.
 */
package net.syvenia.feature.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import app.qrscan.ui.scanner.state.ScanState;
import net.syvenia.Screens;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scanner's rules: which fixes count, how old a fix may be, and what a failed unlock shows before scanning resumes. */
@RunWith(RobolectricTestRunner.class)
public class ScanRulesTest {
    @Rule
    public final Screens.Service service = new Screens.Service();

    @After
    public void releaseCamera() throws Exception {
        ScannerScreen.releaseCamera();
    }

    /** Only fixes more accurate than 50 m count; 0.0 means no accuracy is known. A waiting code takes the first that counts. */
    @Test
    public void codeWaitsForAFixMoreAccurateThan50mWithAKnownAccuracy() throws Exception {
        ScannerScreen scanner = ScannerScreen.open();
        // The code is read before any fix exists, so the scanner waits in Processing with the
        // button disabled and analysis unbound.
        scanner.frame(ScannerScreen.SAFETY_INSTRUCTIONS);
        assertTrue(scanner.shows("Processing…"));
        assertFalse(scanner.button().isEnabled());
        assertFalse(ScannerScreen.analysing());

        // Exactly 50 m is not under 50 m, so this fix leaves the code waiting.
        scanner.fix(50f, 0);
        // the location service passes on fixes at most once a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scanner.fix(0f, 0);
        // The state stays Processing for the whole 1.5 s, so waitFor returns false and neither the
        // 50 m fix nor the 0.0 fix was used.
        assertFalse(Screens.waitFor(() -> scanner.state() != ScanState.Processing, 1500));
        assertEquals("Processing…", scanner.button().getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 49.9 m is under the limit, so the waiting code is used with this fix.
        scanner.fix(49.9f, 0);
        assertTrue(scanner.shows("Success"));
    }

    /** A fix over 30 s old unlocks nothing and shows nothing; after the 2 s pause the code read again goes with the next fix. */
    @Test
    public void fixOver30sOldIsPassedOverSilentlyAndTheNextFixIsUsedOnceScanningResumes() throws Exception {
        // the device has been up a while, so fixes can be dated back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        ScannerScreen scanner = ScannerScreen.open();
        // 30.5 s old is past the 30 s limit; the minute idled above makes elapsed realtime large
        // enough for the fix to be dated that far back.
        scanner.fix(10f, 30_500);
        scanner.frame(ScannerScreen.SAFETY_INSTRUCTIONS);
        assertFalse(ScannerScreen.analysing());
        // Idle with the button reading Cancel is the failed-unlock state that an unknown code also
        // leads to, but here no toast is shown.
        assertTrue(Screens.waitFor(() -> scanner.state() == ScanState.Idle, ScannerScreen.WAIT));
        assertTrue(scanner.shows("Cancel"));
        assertEquals(0, ShadowToast.shownToastCount());

        // Two seconds after Idle, the ImageAnalysis is bound again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ScannerScreen.analysing());
        // 29.5 s old is within the limit, so the code read next unlocks with this fix.
        scanner.fix(10f, 29_500);
        scanner.frame(ScannerScreen.SAFETY_INSTRUCTIONS);
        assertTrue(scanner.shows("Success"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A value the service does not know: its message is shown, and 2 s later the camera reads codes again. */
    @Test
    public void unknownCodeShowsTheServiceMessageAndScanningResumesAfter2s() throws Exception {
        ScannerScreen scanner = ScannerScreen.open();
        scanner.fix(10f, 0);
        // A QR value that the service matches to no document.
        scanner.frame("QV-0000-0000");
        assertTrue(Screens.waitFor(() -> ShadowToast.shownToastCount() == 1, ScannerScreen.WAIT));
        assertEquals("This QR code does not match any of your documents.", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.shows("Cancel"));
        assertTrue(scanner.button().isEnabled());

        // The resume time is counted from when Idle was taken: Idle at 8000 ms means analysis is
        // still unbound at 9999 and bound at 10000.
        long resumes = scanner.since(ScanState.Idle) + 2000;
        ScannerScreen.idleUntil(resumes - 1);
        assertFalse(ScannerScreen.analysing());
        ScannerScreen.idleUntil(resumes);
        assertTrue(ScannerScreen.analysing());
        // Reading the same code again gives a second toast, so a repeated value is checked again
        // once scanning resumes.
        scanner.frame("QV-0000-0000");
        assertTrue(Screens.waitFor(() -> ShadowToast.shownToastCount() == 2, ScannerScreen.WAIT));
    }
}
