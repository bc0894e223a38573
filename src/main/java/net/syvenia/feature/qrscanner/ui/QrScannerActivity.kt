/*
 * Switches one container between the camera fragment and the permission explanation; each
 * transaction replaces whatever is shown. The camera side asks for permissions and for closing
 * through the ScannerView methods. The explanation reports success through PermissionSheet.
 * Log-out is handed to the injected navigator.
 */
package net.syvenia.feature.qrscanner.ui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.camera.QrScannerFragment
import app.camera.ScannerView
import app.explanation.PermissionExplanationFragment
import app.explanation.PermissionSheet
import app.navigation.QrScannerNavigator
import app.feature.qrscanner.QrScannerComponentProvider
import javax.inject.Inject
import net.syvenia.R

/**
 * Hosts the QR scanner: the camera fragment, or the permission explanation while camera or fine
 * location is missing. It is the camera fragment's navigator and the explanation's sheet.
 */
class QrScannerActivity : AppCompatActivity(), ScannerView, PermissionSheet {

    @Inject
    lateinit var navigator: QrScannerNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before super.onCreate so navigator is set before restored fragments can use it.
        (application as QrScannerComponentProvider).getQrScannerComponent().inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scanner)

        // Only on a fresh start. After recreation, the fragment manager restores whichever of the
        // two fragments was shown, and that one must not be swapped back to the camera.
        if (savedInstanceState == null) {
            showCamera()
        }
    }

    private fun showCamera() {
        // No back-stack entry is added, so back does not step between the camera and the
        // explanation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, QrScannerFragment.newInstance())
            .commit()
    }

    override fun close() {
        finish()
    }

    /**
     * Shows why the named permissions are needed, in place of the camera.
     */
    override fun requestPermissions(permissions: Array<String>) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PermissionExplanationFragment.newInstance(permissions))
            .commit()
    }

    /**
     * The explanation reports that every requested permission is granted now: back to the camera.
     */
    override fun onPermissionsGranted() {
        showCamera()
    }

    /**
     * An Empty message (no one is signed in) takes the navigator's log-out route.
     */
    override fun onActivity(activity: Activity) {
        navigator.openLogout(activity)
    }
}
