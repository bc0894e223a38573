/*
 * Covers sign-in for an account that needs a one-time code. The login screen starts OTPActivity
 * for a result, passing the credentials. A rejected code shows a toast and re-enables the button.
 * An accepted code stores the session, opens the dashboard and returns RESULT_OK, and the login
 * screen finishes only on that OK result. A second test checks that OTPActivity fails to start
 * without either credential extra.
 */
package net.syvenia.feature.login;

import static net.syvenia.feature.login.LoginSteps.WAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import app.login.databinding.OtpBinding;
import net.syvenia.Screens;
import net.syvenia.feature.dashboard.ui.DashboardActivity;
import net.syvenia.feature.login.ui.login.LoginActivity;
import net.syvenia.feature.login.ui.otp.OTPActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An account that needs a one-time code signs in through OTPActivity. */
@RunWith(RobolectricTestRunner.class)
public class OneTimeCodeTest {
    @Rule
    public final Screens.Service service = new Screens.Service();

    @Test
    public void codeOpensDashboardAndClosesLogin() throws Exception {
        Activity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        LoginSteps.submit(login, "ben", "Quiver#77");
        Intent[] started = new Intent[1];
        // Only the intent is captured here; the code screen is built from it below.
        assertTrue(Screens.waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null, WAIT));
        Intent intent = started[0];
        // The start-for-result record is kept apart from the one consumed above, so its request
        // code is still there.
        assertEquals(1001, shadowOf(login).getNextStartedActivityForResult().requestCode);
        assertEquals(OTPActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("ben", intent.getStringExtra("EXTRA_KEY_USERNAME"));
        assertEquals("Quiver#77", intent.getStringExtra("EXTRA_KEY_PASSWORD"));
        // Until a code is accepted, login stays open and no person id is stored.
        assertFalse(login.isFinishing());
        assertNull(LoginSteps.preferences().getString("KEY_PERSON_ID", null));

        Activity otp = Screens.start(intent);
        Button submit = otp.findViewById(R.id.submit_button);
        OtpBinding binding = DataBindingUtil.findBinding(submit);
        // This code is rejected; the one typed later is accepted.
        binding.codeEdit.setText("000000");
        binding.executePendingBindings();
        // Reset after typing, so LoginSteps.toast reports only the toast caused by this click.
        ShadowToast.reset();
        submit.performClick();
        binding.executePendingBindings();
        if (Boolean.TRUE.equals(binding.viewModel.getSubmitEnabled().getValue())) { // see LoginSteps.submit
            assertFalse(submit.isEnabled());
            assertEquals(otp.getString(R.string.otp_button_loading_title), submit.getText().toString());
        }
        assertEquals("The one-time code is incorrect.", LoginSteps.toast());
        // Bindings run on each poll, so the button picks up the view model's state once the error
        // has arrived.
        assertTrue(Screens.waitFor(() -> {
            binding.executePendingBindings();
            return submit.isEnabled();
        }, WAIT));
        assertEquals(otp.getString(R.string.otp_button_title), submit.getText().toString());
        assertNull(shadowOf(otp).getNextStartedActivity());

        binding.codeEdit.setText("482913");
        submit.performClick();
        // With the accepted code, the code screen starts the dashboard.
        assertTrue(Screens.next(otp, WAIT) instanceof DashboardActivity);
        // RESULT_OK is the result the login screen reacts to below.
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
        assertTrue(otp.isFinishing());
        assertEquals("1002", LoginSteps.preferences().getString("KEY_PERSON_ID", null));
        assertTrue(LoginSteps.preferences().getLong("KEY_LAST_LOGIN", -1) > 0);
        assertNotNull(LoginSteps.token());

        // The results are fed to login by hand: a canceled one leaves it open, an OK one finishes
        // it.
        shadowOf(login).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void missingExtraThrowsAsTheFactorySays() {
        Intent noUsername = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class)
                .putExtra("EXTRA_KEY_PASSWORD", "Quiver#77");
        // A missing username or password makes building the screen throw, each with its own
        // message.
        assertEquals("Username needs to be provided",
                assertThrows(RuntimeException.class, () -> Screens.start(noUsername)).getMessage());
        Intent noPassword = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class)
                .putExtra("EXTRA_KEY_USERNAME", "ben");
        assertEquals("Password needs to be provided",
                assertThrows(RuntimeException.class, () -> Screens.start(noPassword)).getMessage());
    }
}
