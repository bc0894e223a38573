/*
 * Builds the account's top folder from ICONS: one file or folder per name, plus a folder Broken
 * whose children include one badly dated entry. It writes that to a temporary data file and starts
 * QuiverServiceStub on it. After signing in through the app's authentication repository, each test
 * makes a PaginationManager for a folder id and calls it directly the way paging does. The tests
 * read the models or the result LiveData without any screen.
 */
package app.myfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.paging.PositionalDataSource;

import com.functional.monad.result.core.Result;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import app.di.component.AppComponentImpl;
import app.di.factory.AuthenticationRepository;
import app.myfiles.ui.MyFilesUiModel;
import app.text.DateFormatter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import net.syvenia.App;
import net.syvenia.Screens;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.QuiverServiceStub;

/**
 * The rules a folder page rests on, through the app's own component (PaginationManager over GetFolderContentsUseCase,
 * DocumentRepository, DocumentDatasource, QuiverApi) against the service stand-in serving a data file of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPageRulesTest {
    /** The service's time at +01:00: still March 17 in UTC. */
    private static final String DATE = "2024-03-18T00:40:00.000+01:00";
    /** Top folder: file name (or folder name ending in "/") and the icon its row must show. */
    private static final Map<String, String> ICONS = new LinkedHashMap<>();

    static {
        // The cases pin rules down: plan.pdf.zip counts by its last extension, and REPORT.PDF
        // shows that matching ignores case.
        icons("thumbnail_table_compressed", "a.zip", "a.rar", "a.zipx", "a.7z", "a.tar", "a.gz", "plan.pdf.zip");
        icons("thumbnail_table_doc", "a.doc", "a.docx", "a.odt");
        icons("thumbnail_table_ppt", "a.ppt", "a.pps", "a.pptx");
        icons("thumbnail_table_xls", "a.xls", "a.xlsx");
        icons("thumbnail_table_pdf", "a.pdf", "REPORT.PDF");
        icons("thumbnail_table_image", "a.jpg", "a.png", "a.thm", "a.tif", "a.yuv", "a.jpeg", "a.tiff");
        icons("thumbnail_table_audio", "a.mid", "a.wma", "a.mp3", "a.3gp", "a.3g2", "a.aif", "a.m4a", "a.mpa",
                "a.iff", "a.wav", "a.ra", "a.m3u");
        icons("thumbnail_table_generic", "README", "a.txt", "a.exe");
        // A folder named like a PDF must still get the folder icon: being a folder outweighs the
        // extension.
        icons("thumbnail_table_folder", "Plans.pdf/");
    }

    private static void icons(String icon, String... names) {
        for (String name : names) {
            ICONS.put(name, icon);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private QuiverServiceStub service;
    private AppComponentImpl.MyFilesSubcomponentImpl files;

    @Before
    public void signIn() throws Exception {
        StringBuilder top = new StringBuilder();
        // Ids follow ICONS' insertion order, which the LinkedHashMap keeps. The 40 names take ids
        // 1 to 40, clear of Broken's 900s.
        long id = 1;
        // Every entry in this loop ends with a comma that the Broken folder appended after it
        // closes off. Broken therefore has to stay last for the JSON to be valid.
        for (String name : ICONS.keySet()) {
            // A trailing "/" marks a folder: the slash is stripped from the name and the entry
            // gets an empty items list. Files get a length of 2048.
            top.append(name.endsWith("/")
                    ? item(id++, name.substring(0, name.length() - 1), DATE) + ", \"folder\": true, \"items\": [] },"
                    : item(id++, name, DATE) + ", \"length\": 2048 },");
        }
        // one entry with a date not in the service's format, between two good ones
        top.append(item(900, "Broken", DATE)).append(", \"folder\": true, \"items\": [")
                .append(item(901, "good.pdf", DATE)).append(" }, ")
                .append(item(902, "bad.pdf", "18.03.2024 16:40")).append(" }, ")
                .append(item(903, "fine.pdf", DATE)).append(" }] }");
        File data = folder.newFile("data.json");
        Files.write(data.toPath(), ("{ \"clients\": [{ \"clientId\": \"YOUR_CLIENT_ID\", \"clientSecret\": \"YOUR_CLIENT_SECRET\" }],"
                + " \"people\": [{ \"username\": \"anna\", \"password\": \"Arrow-2024\", \"userId\": \"7001\","
                + " \"personId\": \"1001\", \"items\": [" + top + "] }] }").getBytes(StandardCharsets.UTF_8));
        // The stub takes the data file's path from this property. It has to be set before
        // startService, and stopService clears it again.
        System.setProperty(QuiverServiceStub.DATA_PROPERTY, data.getPath());
        service = Screens.startService();

        App app = (App) RuntimeEnvironment.getApplication();
        AuthenticationRepository authentication =
                ((AppComponentImpl.LoginSubcomponentImpl) app.getLoginComponent()).createAuthRepository();
        // login is a suspend function; runBlocking supplies its continuation and waits, so sign-in
        // has finished before any folder is loaded.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> authentication.login("anna", "Arrow-2024", continuation));
        files = (AppComponentImpl.MyFilesSubcomponentImpl) app.getNavigator();
    }

    @After
    public void stopService() {
        System.clearProperty(QuiverServiceStub.DATA_PROPERTY);
        service.stop();
    }

    private static String item(long id, String name, String modified) {
        return "{ \"id\": " + id + ", \"name\": \"" + name + "\", \"modified\": \"" + modified + "\"";
    }

    /**
     * A new manager per call, so no test sees pages another one loaded; -1 is the top folder.
     */
    private PaginationManager folder(long folderId) {
        return new PaginationManager(new DateFormatter(), files.contextHolderProvider.get(),
                files.getFolderContentsUseCaseProvider.get(), folderId);
    }

    /** The first page as paging asks for it (loadInitial), the next ones by their start position (loadRange). */
    private static List<MyFilesUiModel> page(PaginationManager pages, int start) {
        List<MyFilesUiModel> loaded = new ArrayList<>();
        // The initial params are start 0, 26 requested, page size 20 and placeholders off. loaded
        // is returned as soon as the call returns, so only results delivered synchronously count,
        // and a failed load yields an empty list.
        if (start == 0) {
            pages.loadInitial(new PositionalDataSource.LoadInitialParams(0, 26, 20, false),
                    new PositionalDataSource.LoadInitialCallback<MyFilesUiModel>() {
                        @Override
                        public void onResult(List<MyFilesUiModel> data, int position, int totalCount) {
                            loaded.addAll(data);
                        }

                        @Override
                        public void onResult(List<MyFilesUiModel> data, int position) {
                            loaded.addAll(data);
                        }
                    });
        } else {
            pages.loadRange(new PositionalDataSource.LoadRangeParams(start, 20),
                    new PositionalDataSource.LoadRangeCallback<MyFilesUiModel>() {
                        @Override
                        public void onResult(List<MyFilesUiModel> data) {
                            loaded.addAll(data);
                        }
                    });
        }
        return loaded;
    }

    @Test
    public void extensionPicksTheFileTypeAndItsIcon() {
        PaginationManager top = folder(-1);
        // 41 entries: pages of 20 from 0 and from 20, the last one from 40
        List<MyFilesUiModel> items = page(top, 0);
        items.addAll(page(top, 20));
        items.addAll(page(top, 40));
        Context context = RuntimeEnvironment.getApplication();
        // Keys are the name plus "/" for folders, matching ICONS' keys; the TreeMap prints both
        // maps sorted when they differ.
        Map<String, String> shown = new TreeMap<>();
        for (MyFilesUiModel item : items) {
            shown.put(item.name + (item.folder ? "/" : ""), context.getResources().getResourceEntryName(item.icon));
        }
        Map<String, String> expected = new TreeMap<>(ICONS);
        // Broken shows in the top folder as a plain folder; its bad child matters only when it is
        // opened.
        expected.put("Broken/", "thumbnail_table_folder");
        assertEquals(expected, shown);
    }

    @Test
    public void datesAreReadAtTheirOffset() {
        TimeZone zone = TimeZone.getDefault();
        // 2024-03-18T00:40+01:00 is 2024-03-17T23:40 in UTC, hence Mar 17. The previous zone is
        // restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // the first row is the folder: its date and the separator's space
            assertEquals("Mar 17, 2024 ", page(folder(-1), 0).get(0).description);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void badDateFailsTheWholePage() {
        PaginationManager broken = folder(900);
        // good.pdf and fine.pdf are missing too: one bad date empties the whole page.
        assertEquals(0, page(broken, 0).size());
        // Idling runs what the failure queued on the main looper, so the LiveData holds the value
        // when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Object result = broken.getResultLiveData().getValue();
        assertTrue(String.valueOf(result), result instanceof Result.Error
                && ((Result.Error<?>) result).getException() instanceof ParseException);
    }
}
