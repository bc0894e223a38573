/*
 * Forwards Timber entries to Crashlytics as logged exceptions, storing priority, tag and message
 * as keys just before each report.
 */
package app.logging;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

public final class CrashlyticsTree extends Timber.Tree {
    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Verbose and debug messages are not reported
        if (priority != Log.VERBOSE && priority != Log.DEBUG) {
            // With no throwable given, the message is wrapped in a new Exception so there is still
            // something to report.
            Throwable th = t != null ? t : new Exception(message);

            Crashlytics.setInt("priority", priority);
            Crashlytics.setString("tag", tag);
            Crashlytics.setString("message", message);
            Crashlytics.logException(th);
        }
    }
}
