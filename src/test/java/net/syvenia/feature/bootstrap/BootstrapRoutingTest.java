/*
 * Checks BootstrapActivity's routing by stored session. Without a session it opens LoginActivity,
 * and after a sign-in a fresh launch opens DashboardActivity. The stored last sign-in time decides
 * between the two around the 24-hour mark.
 */
package net.syvenia.feature.bootstrap;

import static net.syvenia.feature.login.LoginSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.syvenia.Screens;
import net.syvenia.feature.bootstrap.ui.BootstrapActivity;
import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.LoginSteps;
import net.syvenia.feature.login.ui.login.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapRoutingTest {
    /**
     * One hour in milliseconds: 60 × 60 × 1000.
     */
    private static final long HOUR = 3_600_000L;
    @Rule
    public final Screens.Service service = new Screens.Service();

    @Test
    public void opensLoginWithoutSessionAndDashboardAfterSignIn() throws Exception {
        Activity bootstrap = Screens.launch();
        assertTrue(bootstrap instanceof BootstrapActivity);
        Activity login = Screens.next(bootstrap, WAIT);
        assertTrue(login instanceof LoginActivity);

        LoginSteps.submit(login, "anna", "Arrow-2024");
        assertTrue(Screens.next(login, WAIT) instanceof DashboardActivity);
        // A second launch after sign-in reads the stored session and skips login.
        assertTrue(Screens.next(Screens.launch(), WAIT) instanceof DashboardActivity);
    }

    @Test
    public void signInOver24HoursOldLeadsToLogin() throws Exception {
        // A person id is stored first so that only the last sign-in time differs between the two
        // routes.
        LoginSteps.preferences().edit().putString("KEY_PERSON_ID", "1001").commit();
        assertEquals(DashboardActivity.class.getName(), routeAfter(23 * HOUR));
        // 23 hours stays on the dashboard and 24 hours plus a minute goes to login; the extra
        // minute keeps the time the test itself takes from mattering.
        assertEquals(LoginActivity.class.getName(), routeAfter(24 * HOUR + 60_000));
    }

    /** Where a launch goes when the last sign-in was that long ago (the screen is not started). */
    private static String routeAfter(long age) throws Exception {
        // The time is taken from now, so the age the app sees is a little larger than requested.
        LoginSteps.preferences().edit().putLong("KEY_LAST_LOGIN", System.currentTimeMillis() - age).commit();
        Activity bootstrap = Screens.launch();
        Intent[] started = new Intent[1];
        // The routed intent is only captured, never built; the one-element array lets the lambda
        // hand it out.
        assertTrue(Screens.waitFor(() -> (started[0] = shadowOf(bootstrap).getNextStartedActivity()) != null, WAIT));
        return started[0].getComponent().getClassName();
    }
}
