/*
 * A static helper that starts LogoutActivity from a given activity and then finishes that
 * activity.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import net.syvenia.feature.login.ui.logout.LogoutActivity;

/**
 * The route every navigator takes to sign the person out (the log-out control, or a screen told
 * that no one is signed in): LogoutActivity clears the session and opens Login on a cleared task,
 * and the calling activity finishes.
 */
public final class LogoutRoute {
    private LogoutRoute() {
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutActivity.class));
        // finish runs after startActivity, so the calling screen leaves the back stack once the
        // log-out screen has been launched.
        activity.finish();
    }
}
