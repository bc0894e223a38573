/*
 * Presentation helpers for UiMessage; navigate adapts an ActivityNavigator into the
 * ActivityCallback that showToast expects.
 */
package app.result

import android.app.Activity
import android.widget.Toast
import app.listeners.ActivityCallback
import app.login.res.ActivityNavigator

/**
 * Shows a text message as a toast over activity; an Empty message (no one is signed in) is handed
 * to the screen's navigator instead.
 */
fun UiMessage.showToast(activity: Activity, navigator: ActivityCallback) {
    // Only the Empty case reaches the navigator; through navigate, that means openLogout runs on
    // the same activity.
    when (this) {
        is UiMessage.Text -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        is UiMessage.Empty -> navigator.onActivity(activity)
    }
}

/**
 * The same for the sign-in screens, whose navigator takes an Empty message through openLogout.
 */
fun UiMessage.navigate(activity: Activity, navigator: ActivityNavigator) =
    showToast(activity) { navigator.openLogout(it) }
