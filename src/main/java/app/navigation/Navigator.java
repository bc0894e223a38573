/*
 * Starts the dashboard or login screen from a given activity with a plain explicit intent. Unlike
 * AuthNavigator, neither method adds flags or finishes the caller, so it stays on the back stack
 * beneath the new screen.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.ui.login.LoginActivity;

public final class Navigator {
    public final void openDashboard(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, DashboardActivity.class));
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }

    public final void openLogin(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }
}
