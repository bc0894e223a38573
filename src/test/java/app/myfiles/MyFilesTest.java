/*
 * Exercises My files end to end. Each test signs in through the real Login screen and waits for
 * the top folder's 26 entries. It then taps, scrolls, pulls or stops the service, and checks rows
 * by their FilesScreen strings and the toolbar icon by resource name. The fixed screen size keeps
 * the set of laid-out rows, and so the asserted row indexes, the same.
 */
package app.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import net.syvenia.R;
import net.syvenia.Screens;
import net.syvenia.feature.login.LoginSteps;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import service.QuiverServiceStub;

/** My files on the Dashboard, signed in as anna against the service stand-in (top folder of 26 entries). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyFilesTest {
    /**
     * Read when the test instance is made, before signIn changes it, so stopService can put it
     * back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private QuiverServiceStub service;
    private Activity dashboard;

    @Before
    public void signIn() throws Exception {
        // the service's dates carry +01:00; shown in UTC they keep their day on any machine
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        service = Screens.startService();
        dashboard = FilesScreen.signInAsAnna();
        // the list binds its first rows at once, and its prefetch asks for the second page of 6 right away
        assertTrue(FilesScreen.lists(dashboard, 26));
    }

    @After
    public void stopService() {
        service.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void folderTapListsItsContentAndBackReturns() throws Exception {
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        FilesScreen.tap(dashboard, "Projects");
        assertTrue(FilesScreen.lists(dashboard, 5));
        // The folder comes first with its chevron and no size; " *" marks Site plan.pdf as
        // quivered.
        assertEquals(Arrays.asList(
                "Drawings | Mar 15, 2024 | thumbnail_table_folder >",
                "Site plan.pdf | Mar 18, 2024 -  1.8 MB | thumbnail_table_pdf *",
                "Budget 2024.xlsx | Mar 11, 2024 -  48 kB | thumbnail_table_xls",
                "Contract.docx | Feb 27, 2024 -  91 kB | thumbnail_table_doc",
                "Kick-off.pptx | Jan 30, 2024 -  5.2 MB | thumbnail_table_ppt"), FilesScreen.rows(dashboard));
        // At depth 2 the navigation icon is the back chevron; back at the top folder, depth 1, it
        // is ic_log_out.
        assertEquals("ic_chevron_left", FilesScreen.icon(toolbar, toolbar.getNavigationIcon()));

        // the toolbar's back chevron closes the folder as system back does; it does not log out
        Screens.find(toolbar, ImageButton.class).performClick();
        assertTrue(FilesScreen.lists(dashboard, 26));
        assertEquals("ic_log_out", FilesScreen.icon(toolbar, toolbar.getNavigationIcon()));
        // No activity started and the dashboard still open: the click did not take the log-out
        // route.
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.isFinishing());

        FilesScreen.tap(dashboard, "Projects");
        assertTrue(FilesScreen.lists(dashboard, 5));
        // System back reaches MyFilesParentFragment's callback, which is enabled while a folder is
        // open.
        dashboard.onBackPressed();
        assertTrue(FilesScreen.lists(dashboard, 26));
        assertEquals("Projects | Mar 18, 2024 | thumbnail_table_folder >", FilesScreen.rows(dashboard).get(0));
        assertEquals("ic_log_out", FilesScreen.icon(toolbar, toolbar.getNavigationIcon()));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void scrollingShowsTheSecondPageFromOffset20() throws Exception {
        RecyclerView list = FilesScreen.list(dashboard);
        // Position 25 is the last of the 26 entries, so the rows at the end must come from the
        // page loaded at offset 20.
        list.scrollToPosition(25);
        // Lets the scroll, and the binding it causes, settle before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = FilesScreen.rows(dashboard);
        // entries 21-26 of the service's list, once each, after the first page's 20
        assertEquals(Arrays.asList(
                "Jingle.wav | Mar 04, 2024 -  3.7 MB | thumbnail_table_audio",
                "Logs.tar | Mar 03, 2024 -  7.3 MB | thumbnail_table_compressed",
                "README | Mar 02, 2024 -  512 B | thumbnail_table_generic",
                "Invoice 0042.pdf | Mar 01, 2024 -  98 kB | thumbnail_table_pdf",
                "Map.jpeg | Feb 29, 2024 -  2.6 MB | thumbnail_table_image",
                "Data export.csv | Feb 28, 2024 -  123 kB | thumbnail_table_generic"),
                rows.subList(rows.size() - 6, rows.size()));
        // The sixth row from the end sits at adapter position 20, so the second page follows the
        // first with no gap and no repeat.
        assertEquals(20, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 6)));
    }

    @Test
    public void pullingDownReloadsTheFolder() throws Exception {
        String safety = "Safety instructions.pdf | Mar 20, 2024 -  734 kB | thumbnail_table_pdf";
        // Row 3 is the fourth visible row, a PDF not yet quivered.
        assertEquals(safety, FilesScreen.rows(dashboard).get(3));
        // the document's QR code is scanned elsewhere meanwhile: the service quivers it
        Request scan = new Request.Builder().url(service.baseUrl() + "api/people/1001/qrCode")
                .header("Authorization", "Bearer " + LoginSteps.token())
                .post(RequestBody.create("{\"latitude\": 48.2, \"longitude\": 16.4, \"qrCodeValue\": \"QV-7F3A-0001\"}",
                        MediaType.get("application/json")))
                .build();
        // Sent straight to the service with the signed-in token, outside the app, so only a reload
        // can show the change.
        try (Response response = new OkHttpClient().newCall(scan).execute()) {
            assertEquals(200, response.code());
        }
        // Still unmarked: the list does not fetch again on its own.
        assertEquals(safety, FilesScreen.rows(dashboard).get(3));

        // a pull from the top of the list: the list hands the unconsumed scroll to the layout, whose spinner comes up
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) FilesScreen.list(dashboard).getParent();
        // DOWN at y 0, MOVEs to 100, 300 and 500, then UP at 500, each 100 ms apart at x 100. That
        // is a 500-pixel pull, enough to start the refresh asserted next.
        long now = SystemClock.uptimeMillis();
        float[] drag = {0, 100, 300, 500, 500};
        for (int i = 0; i < drag.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == drag.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, action, 100, drag[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // the layout tells its listener when the spinner's animation ends, a step Robolectric's animations skip
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertTrue(Screens.waitFor(() -> FilesScreen.rows(dashboard).get(3).equals(safety + " *"), FilesScreen.WAIT));
        // The spinner is taken down once the reloaded page has arrived.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void emptyFolderShowsTheEmptyView() throws Exception {
        FilesScreen.tap(dashboard, "Archive");
        // Archive has no entries, so the empty view comes up and the list holds none.
        assertTrue(Screens.waitFor(() -> emptyView().getVisibility() == View.VISIBLE, FilesScreen.WAIT));
        assertTrue(FilesScreen.lists(dashboard, 0));
        assertTrue(Screens.texts(dashboard).contains(dashboard.getString(R.string.my_files_empty_folder)));
    }

    @Test
    public void failedLoadShowsTheMessageInAToast() throws Exception {
        // With the service stopped before the tap, the folder's load fails as a network error.
        service.stop();
        FilesScreen.tap(dashboard, "Photos");
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, FilesScreen.WAIT));
        assertEquals(dashboard.getString(R.string.general_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(FilesScreen.lists(dashboard, 0));
        // A failed load is not an empty folder, so the empty view stays hidden.
        assertEquals(View.GONE, emptyView().getVisibility());
    }

    private View emptyView() {
        // The list sits inside the SwipeRefreshLayout, whose parent also holds the empty view.
        return ((View) FilesScreen.list(dashboard).getParent().getParent()).findViewById(R.id.my_files_empty);
    }
}
