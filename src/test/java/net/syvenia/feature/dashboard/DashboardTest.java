/*
 * Signs in through FilesScreen and checks the dashboard. Its toolbar serves as the action bar with
 * a log-out navigation icon, the first six of the 26 top-level rows match, and the QR scanner menu
 * item starts QrScannerActivity. The size qualifier fixes the layout. The default time zone is set
 * to UTC for the test and restored afterwards, so row dates don't depend on the machine.
 */
package net.syvenia.feature.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Arrays;
import java.util.TimeZone;

import app.myfiles.FilesScreen;
import net.syvenia.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signed in as anna against the service stand-in, the Dashboard opens with its toolbar, menu and My files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DashboardTest {
    /**
     * Captured when the test object is built, before showUtc runs, so restoreZone puts back the
     * machine's own zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    @Rule
    public final Screens.Service service = new Screens.Service();

    @Before
    public void showUtc() {
        // the service's dates are read as UTC; shown in UTC they keep their day on any machine
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void signedInDashboardShowsMenuLogOutIconAndTopFolderRows() throws Exception {
        Activity dashboard = FilesScreen.signInAsAnna();
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        assertNotNull(((AppCompatActivity) dashboard).getSupportActionBar());
        // The rows below are only read after this check passes.
        assertTrue(FilesScreen.lists(dashboard, 26));

        // In these six rows the three folders come before the three files, and only file rows add
        // a size after the date.
        assertEquals(Arrays.asList(
                "Projects | Mar 18, 2024 | thumbnail_table_folder >",
                "Photos | Feb 10, 2024 | thumbnail_table_folder >",
                "Archive | Dec 01, 2023 | thumbnail_table_folder >",
                "Safety instructions.pdf | Mar 20, 2024 -  734 kB | thumbnail_table_pdf",
                "Welcome.txt | Mar 19, 2024 -  1.2 kB | thumbnail_table_generic *",
                "Team photo.jpg | Mar 19, 2024 -  4.7 MB | thumbnail_table_image"),
                FilesScreen.rows(dashboard).subList(0, 6));
        assertEquals("ic_log_out", FilesScreen.icon(toolbar, toolbar.getNavigationIcon()));

        // the toolbar is the action bar: the dashboard's menu sits in it, and its item opens the scanner
        assertNotNull(toolbar.getMenu().findItem(R.id.action_qr_scanner));
        // performIdentifierAction runs the item's handler as a tap would; the activity it starts
        // is only recorded, not built.
        toolbar.getMenu().performIdentifierAction(R.id.action_qr_scanner, 0);
        assertEquals("net.syvenia.feature.qrscanner.ui.QrScannerActivity",
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
