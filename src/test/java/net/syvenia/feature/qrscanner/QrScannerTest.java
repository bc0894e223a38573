/*
 * Checks that scanning a known document's QR code with an accurate, fresh location fix marks the
 * document as quivered, and that the scanner closes exactly two seconds after Success.
 * ScannerScreen opens the scanner from the dashboard and feeds it a fix and then a frame. row
 * reads the document's row from a My files listing before the scan and again from a new dashboard
 * after it.
 */
package net.syvenia.feature.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import java.util.List;

import app.myfiles.FilesScreen;
import app.qrscan.ui.scanner.state.ScanState;
import net.syvenia.R;
import net.syvenia.Screens;
import net.syvenia.feature.dashboard.ui.DashboardActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the Dashboard, a QR code of a document plus a fresh fix unlock (quiver) it, and the scanner closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class QrScannerTest {
    @Rule
    public final Screens.Service service = new Screens.Service();

    @After
    public void releaseCamera() throws Exception {
        ScannerScreen.releaseCamera();
    }

    @Test
    public void scannedDocumentIsQuiveredAndScannerClosesTwoSecondsAfterSuccess() throws Exception {
        ScannerScreen scanner = ScannerScreen.open();
        // Before the scan the row has no " *" ending, so the later check proves the scan changed
        // it.
        assertFalse(row(scanner.dashboard).endsWith(" *"));

        // The fix comes first: 10 m is under the 50 m limit and an age of 0 is fresh, so the frame
        // that follows is processed at once.
        scanner.fix(10f, 0);
        scanner.frame(ScannerScreen.SAFETY_INSTRUCTIONS);

        assertTrue(scanner.shows("Success"));
        assertEquals(scanner.activity.getColor(R.color.aquamarine), scanner.button().getBackgroundTintList().getDefaultColor());
        // since() gives the uptime at which Success was observed. For example, Success at 5000 ms
        // means the scanner must still be open at 6999 and finishing at 7000.
        long closes = scanner.since(ScanState.Success) + 2000;
        ScannerScreen.idleUntil(closes - 1);
        assertFalse(scanner.activity.isFinishing());
        ScannerScreen.idleUntil(closes);
        assertTrue(scanner.activity.isFinishing());

        // a new listing of My files shows the document quivered
        Activity dashboard = Screens.start(new Intent(scanner.dashboard, DashboardActivity.class));
        // A newly started dashboard lists the files again, so the mark must come from the service
        // and not from the old listing.
        assertTrue(row(dashboard).endsWith(" *"));
    }

    /** The row of "Safety instructions.pdf" as FilesScreen describes it (" *" ends a quivered one). */
    private static String row(Activity dashboard) throws Exception {
        assertTrue(FilesScreen.lists(dashboard, 26));
        List<String> rows = FilesScreen.rows(dashboard);
        for (String row : rows) {
            if (row.startsWith("Safety instructions.pdf |")) {
                return row;
            }
        }
        // The failure lists every row found, so a renamed or missing document is easy to see.
        throw new AssertionError("no Safety instructions.pdf in " + rows);
    }
}
