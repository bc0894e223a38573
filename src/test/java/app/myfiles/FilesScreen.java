/*
 * Drives the dashboard from test code the way a person would. It signs in through the Login form
 * and finds the list of the folder on top of the My files container. It then forces a layout so
 * rows exist, and turns each laid-out row into one line that assertions compare. The waits go
 * through Screens.waitFor with WAIT as the limit, so loads on other threads have time to land.
 */
package app.myfiles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.myfiles.ui.MyFilesAdapter;
import net.syvenia.R;
import net.syvenia.Screens;

/** The Dashboard's My files as a person sees it: signed in as anna through Login, the rows of the open folder. */
public final class FilesScreen {
    /**
     * The limit handed to every Screens.next and Screens.waitFor call in these tests.
     */
    public static final long WAIT = 10000;

    private FilesScreen() {
    }

    /** Launches the app, signs in as anna on the Login screen and returns the Dashboard it opens. */
    public static Activity signInAsAnna() throws Exception {
        // The first screen after launch is expected to be Login; the dashboard is the screen its
        // button opens.
        Activity login = Screens.next(Screens.launch(), WAIT);
        ((EditText) login.findViewById(R.id.username_edit)).setText("anna");
        ((EditText) login.findViewById(R.id.password_edit)).setText("Arrow-2024");
        login.findViewById(R.id.login_button).performClick();
        Activity dashboard = Screens.next(login, WAIT);
        assertEquals("net.syvenia.feature.dashboard.ui.DashboardActivity", dashboard.getClass().getName());
        return dashboard;
    }

    /** The list of the open folder (the one My files shows), or null before there is one. */
    public static RecyclerView list(Activity dashboard) {
        View parent = dashboard.findViewById(R.id.my_files_parent_container);
        if (!(parent instanceof ViewGroup) || ((ViewGroup) parent).getChildCount() == 0) {
            return null;
        }
        // The last child is the view added most recently, which is the folder just opened.
        View open = ((ViewGroup) parent).getChildAt(((ViewGroup) parent).getChildCount() - 1);
        return open.findViewById(R.id.my_files_recyclerview);
    }

    /** Waits until the open folder lists exactly count entries and no page is loading. */
    public static boolean lists(Activity dashboard, int count) throws Exception {
        return Screens.waitFor(() -> {
            RecyclerView list = list(dashboard);
            MyFilesAdapter adapter = list == null ? null : (MyFilesAdapter) list.getAdapter();
            // loadingMore must be false as well. Otherwise a count that happens to match while a
            // further page is still loading would end the wait early.
            return adapter != null && !adapter.loadingMore && adapter.getItemCount() == count;
        }, WAIT);
    }

    /** Lays the screen out at its size, so the list binds the rows in view, and describes them. */
    public static List<String> rows(Activity dashboard) {
        View decor = dashboard.getWindow().getDecorView();
        int width = dashboard.getResources().getDisplayMetrics().widthPixels;
        int height = dashboard.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        RecyclerView list = list(dashboard);
        List<String> rows = new ArrayList<>();
        // Only children the layout created are described, so this is the visible rows, not every
        // entry the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(describe(list.getChildAt(i)));
        }
        return rows;
    }

    /** "name | date -  size | icon" and " >" for the chevron, " *" for the quivered marker. */
    private static String describe(View row) {
        TextView name = row.findViewById(R.id.item_my_file_name);
        // A row without a name view is a loading placeholder.
        if (name == null) {
            return "(loading)";
        }
        TextView description = row.findViewById(R.id.item_my_file_description);
        ImageView chevron = row.findViewById(R.id.item_my_file_action_folder);
        boolean quivered = row.findViewById(R.id.item_my_file_is_quivered).getVisibility() == View.VISIBLE;
        // The description is trimmed because a folder's description ends in a space, as "Mar 17,
        // 2024 " in FolderPageRulesTest.
        return name.getText() + " | " + description.getText().toString().trim() + " | "
                + icon(row, ((ImageView) row.findViewById(R.id.item_my_file_image)).getDrawable())
                + (chevron.getDrawable() != null ? " >" : "") + (quivered ? " *" : "");
    }

    /** The entry name of the resource a drawable was made from. */
    public static String icon(View view, Drawable drawable) {
        // Robolectric's shadow records the resource id a drawable was loaded from, which turns the
        // drawable back into a name such as thumbnail_table_pdf.
        return drawable == null ? "none" : view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    /** Taps the row of the open folder that shows the name. */
    public static void tap(Activity dashboard, String name) {
        // Lays the screen out first, so the row to click exists as a child.
        rows(dashboard);
        RecyclerView list = list(dashboard);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.item_my_file_name);
            if (shown != null && shown.getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists the visible rows, so a misspelled name can be told apart from
        // one scrolled out of view.
        throw new AssertionError("No row " + name + " in " + rows(dashboard));
    }
}
