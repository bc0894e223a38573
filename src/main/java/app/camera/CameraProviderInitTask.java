/*
 * Connects the asynchronous camera provider lookup to the scanner fragment. run blocks on the
 * fragment's cameraProviderFuture, stores the resolved ProcessCameraProvider back on the fragment,
 * and then calls QrScannerFragment.startCamera. Any failure, checked or not, leaves run without
 * being wrapped.
 */
package app.camera;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Future;

public final class CameraProviderInitTask implements Runnable {
    public final QrScannerFragment target;

    public CameraProviderInitTask(QrScannerFragment qrScannerFragment) {
        this.target = qrScannerFragment;
    }

    @Override
    public final void run() {
        try {
            QrScannerFragment qrScannerFragment = this.target;
            Future future = qrScannerFragment.cameraProviderFuture;
            // future.get() blocks until the provider is ready, and the provider is assigned before
            // startCamera so that the fragment already holds it when the camera starts.
            qrScannerFragment.cameraProvider = (ProcessCameraProvider) future.get();
            QrScannerFragment.startCamera(this.target);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
