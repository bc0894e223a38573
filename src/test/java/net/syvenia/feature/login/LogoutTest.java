/*
 * Signs in, then taps the dashboard toolbar's navigation button and follows DashboardActivity to
 * LogoutActivity to LoginActivity. Each earlier screen must be finishing, and login must open on a
 * new, cleared task. The token and stored person id must be gone, so a fresh launch lands on login
 * again.
 */
package net.syvenia.feature.login;

import static net.syvenia.feature.login.LoginSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import net.syvenia.Screens;
import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.ui.login.LoginActivity;
import net.syvenia.feature.login.ui.logout.LogoutActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Dashboard's log-out control leads through LogoutActivity back to Login. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final Screens.Service service = new Screens.Service();

    @Test
    public void logOutClearsSessionAndOpensLoginOnClearedTask() throws Exception {
        // Starting LoginActivity directly skips the launcher's routing.
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoginSteps.submit(login, "anna", "Arrow-2024");
        Activity dashboard = Screens.next(login, WAIT);
        assertTrue(dashboard instanceof DashboardActivity);
        assertNotNull(LoginSteps.token());

        // Log out once both pages of anna's 26 top items are in: a page still loading would meet the removed
        // token and take the log-out route a second time.
        RecyclerView list = Screens.find(dashboard.getWindow().getDecorView(), RecyclerView.class);
        // The null check covers the time before the list has its adapter.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 26, WAIT));
        Toolbar toolbar = dashboard.findViewById(net.syvenia.feature.dashboard.R.id.toolbar);
        // The first ImageButton under the toolbar is its navigation button, here the log-out
        // control.
        Screens.find(toolbar, ImageButton.class).performClick();
        Activity logout = Screens.next(dashboard, WAIT);
        assertTrue(logout instanceof LogoutActivity);
        assertTrue(dashboard.isFinishing());

        Activity next = Screens.next(logout, WAIT);
        assertTrue(next instanceof LoginActivity);
        // Both flags must be set; masking keeps other flags on the intent out of the comparison.
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(cleared, next.getIntent().getFlags() & cleared);
        assertTrue(logout.isFinishing());
        assertNull(LoginSteps.token());
        assertNull(LoginSteps.preferences().getString("KEY_PERSON_ID", null));

        // The launcher now routes to login, so the stored session is gone as well.
        assertTrue(Screens.next(Screens.launch(), WAIT) instanceof LoginActivity);
    }
}
