/*
 * Same behaviour as BackNavigator: the given activity is passed to LogoutRoute.open, and a null
 * activity is rejected.
 */
package app.navigation;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ActivityCallback;

public final class CloseNavigator implements ActivityCallback {
    @Override
    public void onActivity(Activity activity) {
        if (activity != null) {
            LogoutRoute.open(activity);
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }
}
