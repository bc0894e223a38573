/*
 * Test helper that opens the QR scanner the way a user does, from the dashboard's toolbar, and
 * then feeds it camera frames and location fixes while recording when each scan state was taken.
 * open() grants both permissions, signs in through FilesScreen, taps the QR action and waits until
 * analysis is bound. frame and fix push their input and then idle the main looper, so the scanner
 * reacts before the caller asserts. The recorded state times let tests pass exact uptimes to
 * idleUntil.
 */
package net.syvenia.feature.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.FragmentActivity;

import app.camera.CameraViewModel;
import app.camera.QrScannerFragment;
import java.time.Duration;
import java.util.EnumMap;
import java.util.Map;

import app.myfiles.FilesScreen;
import app.qrscan.Frames;
import app.qrscan.ui.scanner.state.ScanState;
import camera.CameraStandIn;
import net.syvenia.R;
import net.syvenia.Screens;
import org.robolectric.RuntimeEnvironment;

/** The QR scanner as anna opens it from the Dashboard's QR-scanner action, camera and location granted. */
final class ScannerScreen {
    /** data.json: the QR value of anna's "Safety instructions.pdf". */
    static final String SAFETY_INSTRUCTIONS = "QV-7F3A-0001";
    /**
     * The same timeout the file screens use, passed to Screens.waitFor in milliseconds.
     */
    static final long WAIT = FilesScreen.WAIT;

    final Activity dashboard;
    final FragmentActivity activity;
    /** When (uptime) the scanner last took each state. */
    private final Map<ScanState, Long> since = new EnumMap<>(ScanState.class);

    private ScannerScreen(Activity dashboard, Activity activity) {
        this.dashboard = dashboard;
        this.activity = (FragmentActivity) activity;
    }

    static ScannerScreen open() throws Exception {
        // Granted before sign-in, so the scanner opens straight on the camera without asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity dashboard = FilesScreen.signInAsAnna();
        ((Toolbar) dashboard.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_qr_scanner, 0);
        ScannerScreen screen = new ScannerScreen(dashboard, Screens.next(dashboard, WAIT));
        assertEquals("net.syvenia.feature.qrscanner.ui.QrScannerActivity", screen.activity.getClass().getName());
        assertTrue("the camera does not analyse frames", Screens.waitFor(ScannerScreen::analysing, WAIT));
        // Observed forever with no lifecycle owner, so every state change after open is timed.
        // Each entry keeps only the latest time for its state.
        screen.viewModel().getState().observeForever(state -> screen.since.put(state, SystemClock.uptimeMillis()));
        return screen;
    }

    /** Whether an ImageAnalysis is bound to the (stand-in) camera, so frames reach the analyzer. */
    static boolean analysing() {
        for (UseCase useCase : CameraStandIn.attachedUseCases()) {
            if (useCase instanceof ImageAnalysis) {
                return true;
            }
        }
        return false;
    }

    /** Unbinds what the screens bound, so the process-wide camera starts the next test empty. */
    static void releaseCamera() throws Exception {
        if (!CameraStandIn.attachedUseCases().isEmpty()) {
            ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().unbindAll();
        }
    }

    /** The camera delivers a frame showing the QR code of the value. */
    void frame(String qrValue) throws Exception {
        // Exactly one analyzer must take the frame; zero means analysis is not bound, as it is
        // while a code is processing.
        assertEquals(1, CameraStandIn.deliver(Frames.jpeg(qrValue)));
        // Idles the main looper so that whatever the frame set off there runs before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The location service reports a fix of that accuracy, taken ageMillis ago. */
    void fix(float accuracy, long ageMillis) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(47.3769);
        fix.setLongitude(8.5417);
        fix.setAccuracy(accuracy);
        // Wall time and elapsed realtime are both moved back by the age, so either clock the
        // scanner reads gives the same age. For example, 30 500 ms subtracts 30 500 000 000 ns.
        fix.setTime(System.currentTimeMillis() - ageMillis);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() - ageMillis * 1_000_000L);
        // simulateLocation hands the fix to the registered listeners, and the idle that follows
        // delivers it.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CameraViewModel viewModel() {
        // The scanner fragment sits in R.id.container, and its view model holds the scan state.
        return QrScannerFragment.viewModelOf((QrScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    ScanState state() {
        return viewModel().getState().getValue();
    }

    /** The uptime at which the scanner last took the state. */
    long since(ScanState state) {
        // Throws NullPointerException when the state was never taken after open, because the
        // missing Long is unboxed.
        return since.get(state);
    }

    /** Runs the main looper up to the uptime (screen frames move the clock on by themselves). */
    static void idleUntil(long uptimeMillis) {
        // The argument is an absolute uptime, so only the difference is idled: with the clock at
        // 4200 and a target of 7000, 2800 ms are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    Button button() {
        return activity.findViewById(R.id.camera_button);
    }

    /** Waits until the button shows the text. */
    boolean shows(String text) throws Exception {
        return Screens.waitFor(() -> button().getText().toString().equals(text), WAIT);
    }
}
