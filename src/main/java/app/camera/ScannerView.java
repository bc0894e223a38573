/*
 * Scanner screen contract that adds closing and permission requests to ActivityCallback.
 */
package app.camera;

import app.listeners.ActivityCallback;

public interface ScannerView extends ActivityCallback {
    void close();

    void requestPermissions(String[] permissions);
}
