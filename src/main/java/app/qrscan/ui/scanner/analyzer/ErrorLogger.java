/*
 * Failure listener that logs a task's exception at error level through Timber; the barcode
 * analyzer registers its shared INSTANCE.
 */
package app.qrscan.ui.scanner.analyzer;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

public final class ErrorLogger implements OnFailureListener {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void onFailure(Exception exc) {
        Timber.e(exc);
    }
}
