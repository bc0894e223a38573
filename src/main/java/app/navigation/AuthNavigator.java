/*
 * Implements ActivityNavigator with the screen transitions around signing in: log-out, dashboard,
 * login and one-time-password screens. Each method rejects null arguments and starts the next
 * screen from the given activity; three of them then finish the caller so it leaves the back
 * stack.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.ui.login.LoginActivity;
import net.syvenia.feature.login.ui.otp.OTPActivity;

import app.login.res.ActivityNavigator;

public final class AuthNavigator implements ActivityNavigator {
    @Override
    public void openLogout(Activity activity) {
        if (activity != null) {
            LogoutRoute.open(activity);
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }

    public void openDashboardAndFinish(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, DashboardActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        throw null;
    }

    public void openDashboardWithResult(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, DashboardActivity.class);
            activity.startActivity(intent);
            // RESULT_OK is set before finish so an activity that started this one for a result
            // receives it; without it the caller would get the default cancelled result.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        throw null;
    }

    public void openLoginClearTask(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity in the task before login starts, so
            // back cannot return to signed-in screens; finish then ends the caller too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        throw null;
    }

    public void openOtp(Activity activity, String username, String password) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        } else if (username == null) {
            Intrinsics.checkNotNullParameter(username, "username");
            throw null;
        } else if (password != null) {
            Intent intent = OTPActivity.Companion.createIntent(activity, username, password);
            // Started for a result with request code 1001; the caller stays open and gets the
            // outcome back under that code.
            activity.startActivityForResult(intent, 1001);
        } else {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
    }
}
