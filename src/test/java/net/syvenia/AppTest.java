/*
 * Checks that Robolectric builds the manifest's App with a CrashlyticsTree planted in Timber. With
 * no stored session, the launcher screen, locked to portrait, hands over to a portrait
 * LoginActivity within five seconds.
 */
package net.syvenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import app.logging.CrashlyticsTree;
import net.syvenia.feature.login.ui.login.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import timber.log.Timber;

/** The app starts from its manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The rule starts a fresh service before the test and stops it after. Its startService call
     * also destroys activities a previous test left running.
     */
    @Rule
    public final Screens.Service service = new Screens.Service();

    @Test
    public void startsFromManifestOnLoginWithoutSession() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CrashlyticsTree));

        Activity bootstrap = Screens.launch();
        // Orientation is read from the built activity, so this holds only if the lock is requested
        // by the time setup resumes it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, bootstrap.getRequestedOrientation());

        Activity next = Screens.next(bootstrap, 5000);
        assertTrue(next instanceof LoginActivity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, next.getRequestedOrientation());
    }
}
