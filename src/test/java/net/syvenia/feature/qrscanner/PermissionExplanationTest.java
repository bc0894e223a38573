/*
 * Takes the QR scanner through denied camera and location permissions. The activity is built with
 * Robolectric's controller, and denyBoth answers each request that Dexter's activity makes. The
 * test checks the explanation texts, then the settings dialog and the intent it starts. It then
 * grants both permissions and pauses and resumes the activity until analysis is bound. The Service
 * rule keeps the service running around the test, and releaseCamera unbinds the process-wide
 * camera afterwards so the next test starts with no use cases bound.
 */
package net.syvenia.feature.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Arrays;
import java.util.HashSet;

import net.syvenia.R;
import net.syvenia.Screens;
import net.syvenia.feature.qrscanner.ui.QrScannerActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** Without camera and location the scanner explains them, asks again, offers the settings, and comes back to the camera. */
@RunWith(RobolectricTestRunner.class)
public class PermissionExplanationTest {
    @Rule
    public final Screens.Service service = new Screens.Service();

    @After
    public void releaseCamera() throws Exception {
        ScannerScreen.releaseCamera();
    }

    @Test
    public void deniedPermissionsAreExplainedThenSettingsOfferedAndTheCameraReturnsOnceGranted() throws Exception {
        // setup() runs create, start and resume, so the scanner has already asked for permissions
        // when the controller returns.
        ActivityController<QrScannerActivity> controller = Robolectric.buildActivity(QrScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QrScannerActivity.class)).setup();
        QrScannerActivity scanner = controller.get();

        denyBoth(scanner);
        assertTrue(Screens.texts(scanner).containsAll(Arrays.asList("Permissions needed",
                "Location: to confirm where the code was scanned.", "Camera: to scan the QR code.", "Grant permissions")));
        // While permissions are missing no ImageAnalysis is bound, so no frame could reach the
        // analyzer.
        assertFalse(ScannerScreen.analysing());

        // asked again and denied again (for good): the settings dialog leads to the app's settings
        scanner.findViewById(R.id.action_button).performClick();
        denyBoth(scanner);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A permission was permanently denied. Open the app settings to grant it.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click starts the settings activity through the main looper, so the looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens on this app's own package.
        assertEquals("package:net.syvenia", settings.getData().toString());

        // granted there: back on the screen, the camera analyses frames
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // Pausing and resuming brings the scanner back to the foreground, which is where it checks
        // the permissions again and binds the camera.
        controller.pause().resume();
        assertTrue(Screens.waitFor(ScannerScreen::analysing, ScannerScreen.WAIT));
    }

    /** Dexter's own activity asks for camera and fine location, and both are denied. */
    private static void denyBoth(Activity scanner) throws Exception {
        // Dexter asks from its own activity, which is the next one started, and its request can
        // come later, hence the wait.
        Activity dexter = Screens.next(scanner, ScannerScreen.WAIT);
        assertTrue(Screens.waitFor(() -> shadowOf(dexter).getLastRequestedPermission() != null, ScannerScreen.WAIT));
        PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Both sides are compared as sets, so the order in which the two permissions are requested
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)),
                new HashSet<>(Arrays.asList(request.requestedPermissions)));
        // Holds one DENIED result per requested permission, so the result array matches the
        // request in length: two entries for two permissions.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The answer carries the request's own code, and the looper is idled so the denial reaches
        // the scanner before the next step.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
