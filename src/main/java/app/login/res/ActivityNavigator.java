/*
 * Navigation contract that the login screens call to leave or restart the sign-in flow.
 */
package app.login.res;

import android.app.Activity;

/**
 * Where the sign-in, one-time code and log-out screens go. app.navigation.AuthNavigator implements
 * it.
 */
public interface ActivityNavigator {
    /** The log-out route (app.navigation.LogoutRoute). */
    void openLogout(Activity activity);

    void openDashboardAndFinish(Activity activity);

    void openDashboardWithResult(Activity activity);

    void openLoginClearTask(Activity activity);

    /**
     * The entered credentials are handed on to the one-time code screen.
     */
    void openOtp(Activity activity, String username, String password);
}
