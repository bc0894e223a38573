/*
 * Drives LoginActivity in Robolectric against a locally started service. Each test gets a fresh
 * login screen on a running service, submits credentials through LoginSteps, and then checks the
 * toasts, the button state, the next started activity and the stored session. The service field is
 * shared with the teardown, which stops it only while it is non-null, so a test that stops the
 * service itself must also null the field.
 */
package net.syvenia.feature.login;

import static net.syvenia.feature.login.LoginSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Arrays;

import app.login.databinding.LoginActivityBinding;
import net.syvenia.Screens;
import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.ui.login.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.QuiverServiceStub;

/** Signing in on LoginActivity against the service stand-in, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private QuiverServiceStub service;
    private Activity login;

    /**
     * Runs before every test, so each test has its own service and its own login screen.
     */
    @Before
    public void openLogin() throws Exception {
        service = Screens.startService();
        login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @After
    public void stopService() {
        // The field is null when a test has already stopped the service, as the failed sign-in
        // test does, so the service is not stopped twice.
        if (service != null) {
            service.stop();
        }
    }

    @Test
    public void signInStoresSessionOpensDashboardAndClosesLogin() throws Exception {
        // Taken before submitting, so the stored last-login time can be bounded on both sides: it
        // must fall between this value and the time the assertions run.
        long before = System.currentTimeMillis();
        LoginActivityBinding binding = LoginSteps.submit(login, "anna", "Arrow-2024");
        // Loading may already be over when submit returns, so the disabled button and the loading
        // title are checked only while loading is still true.
        if (Boolean.TRUE.equals(binding.viewModel.getLoading().getValue())) { // see LoginSteps.submit
            assertFalse(binding.loginButton.isEnabled());
            assertEquals(login.getString(R.string.login_button_loading_title), binding.loginButton.getText().toString());
        }

        // Screens.next waits up to WAIT for the next started activity; that activity must be the
        // dashboard, and the login screen must be finishing.
        assertTrue(Screens.next(login, WAIT) instanceof DashboardActivity);
        assertTrue(login.isFinishing());
        SharedPreferences preferences = LoginSteps.preferences();
        // The person id is stored as a string under KEY_PERSON_ID, and the -1 default below tells
        // a missing last-login time apart from a real one.
        assertEquals("1001", preferences.getString("KEY_PERSON_ID", null));
        long lastLogin = preferences.getLong("KEY_LAST_LOGIN", -1);
        assertTrue(lastLogin >= before && lastLogin <= System.currentTimeMillis());
        assertNotNull(LoginSteps.token());
    }

    @Test
    public void emptyFieldsShowTheirOwnMessage() throws Exception {
        String username = login.getString(R.string.login_username_empty_error);
        String password = login.getString(R.string.login_password_empty_error);
        // Each row holds the user name, the password and the expected toast. Only one field is
        // empty per row, so exactly one message can be expected.
        String[][] cases = {{"", "Arrow-2024", username}, {"anna", "", password}};
        for (String[] c : cases) {
            LoginSteps.submit(login, c[0], c[1]);
            // The failure message names the submitted pair, for example ''/'x' for an empty user
            // name, so a failing row can be identified.
            assertEquals("'" + c[0] + "'/'" + c[1] + "'", c[2], LoginSteps.toast());
        }
        // both empty: the interactor gathers both fields in a hash map, so either message may show
        LoginSteps.submit(login, "", "");
        assertTrue(Arrays.asList(username, password).contains(LoginSteps.toast()));
        // After all three empty submissions no activity has been started and the login screen
        // stays open.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void failedSignInShowsServiceThenNetworkMessage() throws Exception {
        // The password differs only in the case of its first letter, so the service rejects it and
        // the screen shows the service's message word for word.
        LoginActivityBinding binding = LoginSteps.submit(login, "anna", "arrow-2024");
        assertEquals("The user name or password is incorrect.", LoginSteps.toast());
        // The button is enabled again only after the request has ended and the pending bindings
        // have run, so the check repeats until then or until WAIT passes.
        assertTrue(Screens.waitFor(() -> {
            binding.executePendingBindings();
            return binding.loginButton.isEnabled();
        }, WAIT));
        assertEquals(login.getString(R.string.login_button_title), binding.loginButton.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected sign-in stores no person id.
        assertNull(LoginSteps.preferences().getString("KEY_PERSON_ID", null));

        // With the service stopped and the field nulled so the teardown skips it, the correct
        // credentials now fail at the network level and show the general network error instead of
        // the service's message.
        service.stop();
        service = null;
        LoginSteps.submit(login, "anna", "Arrow-2024");
        assertEquals(login.getString(R.string.general_network_error), LoginSteps.toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordOpensBrowserOnBaseUrl() {
        // The forgot-password link opens a VIEW intent on the service's base URL followed by
        // Account/ForgotPassword, without any request to the service.
        LoginSteps.binding(login).forgotPasswordButton.performClick();
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(service.baseUrl() + "Account/ForgotPassword", browser.getDataString());
    }
}
