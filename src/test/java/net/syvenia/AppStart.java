/*
 * Starts QuiverServiceStub and launches the manifest's launcher activity. It then follows each
 * activity that one starts, printing the screen's class and visible texts. The service is stopped
 * in the finally block even when a launch throws.
 */
package net.syvenia;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import service.QuiverServiceStub;

/**
 * The README's start command: the launcher activity of the manifest, with App as the Application,
 * against the service stand-in; prints each screen that opens and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        QuiverServiceStub service = Screens.startService();
        try {
            System.out.println("Service stand-in: " + service.baseUrl());
            Activity screen = Screens.launch();
            while (screen != null) {
                System.out.println("Screen: " + screen.getClass().getSimpleName());
                System.out.println("Shows: " + Screens.texts(screen));
                // next returns null once three seconds pass without a newly started activity,
                // which ends the loop.
                screen = Screens.next(screen, 3000);
            }
        } finally {
            service.stop();
        }
    }
}
