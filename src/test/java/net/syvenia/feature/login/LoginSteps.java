/*
 * Shared steps for the login tests. binding finds the login screen's data binding through its
 * button, submit fills the fields and taps the button, and toast waits for the latest toast.
 * component, preferences and token reach into App's dependency graph to inspect the stored
 * session. WAIT is the ten-second limit these tests pass to Screens.
 */
package net.syvenia.feature.login;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.databinding.DataBindingUtil;

import app.di.component.AppComponentImpl;
import app.login.databinding.LoginActivityBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.syvenia.App;
import net.syvenia.Screens;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Steps on the sign-in screens and a look at the session the app stores. */
public final class LoginSteps {
    public static final long WAIT = 10_000;

    private LoginSteps() {
    }

    public static LoginActivityBinding binding(Activity login) {
        // findBinding works from any view of the bound layout; the login button serves because its
        // id is known.
        return DataBindingUtil.findBinding(login.findViewById(R.id.login_button));
    }

    /**
     * Types the credentials into the binding's fields and taps the login button (earlier toasts forgotten). The
     * answer reaches the screen through the main looper, so the request still runs on return, unless a loaded
     * machine let it finish within the tap (the view model's loading flag is then already false).
     */
    public static LoginActivityBinding submit(Activity login, String username, String password) {
        // Resetting first means toast only sees messages caused by this submit.
        ShadowToast.reset();
        LoginActivityBinding binding = binding(login);
        binding.usernameEdit.setText(username);
        binding.passwordEdit.setText(password);
        // The first run pushes the typed texts through the binding before the click; the second
        // applies what the click changed.
        binding.executePendingBindings();
        binding.loginButton.performClick();
        binding.executePendingBindings();
        return binding;
    }

    /** The text of the toast shown since the last submit (null if none shows in time). */
    public static String toast() throws Exception {
        // The wait's result is ignored: if no toast shows within WAIT, the next line returns null.
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, WAIT);
        return ShadowToast.getTextOfLatestToast();
    }

    public static AppComponentImpl component() {
        // getValue on the lazy component creates it if the app has not done so yet.
        return ((App) RuntimeEnvironment.getApplication()).appComponentLazy.getValue();
    }

    /** The person's preferences (person id, last sign-in). */
    public static SharedPreferences preferences() {
        return component().sharedPreferencesProvider.get();
    }

    /** The stored access token, or null. */
    public static String token() throws Exception {
        // runBlocking lets plain Java call the suspending getter on the test thread.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> component().jwtAuthenticationProvider.get().jwtManager.getAccessToken(continuation));
    }
}
