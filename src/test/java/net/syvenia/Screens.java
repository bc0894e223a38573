/*
 * Helpers that let tests drive the app under Robolectric. startService resets state and starts
 * QuiverServiceStub; launch and start build activities through ActivityController and record them
 * in STARTED. next and waitFor pump the main looper until a new activity or a condition appears,
 * and texts and find search the view tree. STARTED is static and shared by all tests in the JVM,
 * so startService must run before a test's launches to tear down the previous test's activities.
 * The syvenia.baseUrl system property carries the service address.
 */
package net.syvenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import camera.CameraStandIn;
import keystore.AndroidKeyStoreStandIn;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import service.QuiverServiceStub;

/** Drives the app as Robolectric runs it: the service stand-in, the launcher, the screens that follow. */
public final class Screens {
    /** Activities started by the tests; a test's leftovers stop before the next test starts. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /** Starts the service stand-in on a free port and points the app at it; the device keystore and camera get their stand-ins. */
    public static QuiverServiceStub startService() throws Exception {
        // A page still loading when the last test ended must not reach that test's screens now.
        for (ActivityController<? extends Activity> controller : STARTED) {
            // An activity the app already finished or destroyed can make these lifecycle steps
            // throw; the catch lets cleanup go on with the remaining controllers.
            try {
                controller.pause().stop().destroy();
            } catch (Throwable alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        STARTED.clear();
        AndroidKeyStoreStandIn.install();
        CameraStandIn.install();
        // Port 0 lets the stub pick a free port, so its base URL is only known after start and is
        // published through the syvenia.baseUrl property.
        QuiverServiceStub service = QuiverServiceStub.start(0);
        System.setProperty("syvenia.baseUrl", service.baseUrl());
        return service;
    }

    /** The service stand-in of one test: started before it (startService), stopped after it. */
    public static final class Service extends ExternalResource {
        /**
         * Assigned in before; JUnit's ExternalResource skips after when before throws, so after
         * only runs with a started stub.
         */
        private QuiverServiceStub stub;

        @Override
        protected void before() throws Throwable {
            stub = startService();
        }

        @Override
        protected void after() {
            stub.stop();
        }
    }

    /** Launches the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity explicitly, which start needs
        // to resolve its class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents work here; an
        // implicit intent has no component and fails on this line.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // already resumed and attached to its window.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so the next startService can pause, stop and destroy it.
        STARTED.add(controller);
        return controller.get();
    }

    /** Runs the main looper until the activity starts another one (then started) or the time is up (then null). */
    public static Activity next(Activity from, long millis) throws Exception {
        // The deadline is wall-clock time, and the do-while always makes one pass, so even millis
        // 0 checks once before returning null.
        long end = System.currentTimeMillis() + millis;
        do {
            // Idling runs main-thread work posted so far, such as results that background requests
            // handed back, which may start the next activity.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a second call gets the
            // following start or null.
            Intent started = shadowOf(from).getNextStartedActivity();
            if (started != null) {
                return start(started);
            }
            // The 20 ms pause gives background threads time to post their results before the next
            // idle.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, long millis) throws Exception {
        // Same polling as next: at least one check, then one every 20 ms until the deadline.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** The texts (and hints of empty fields) of the visible text views of a screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Walking from the decor view includes toolbar texts, not only the content view.
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view ends the descent, so its children are skipped even if they are
        // marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A field with text contributes its text; an empty one contributes its hint; an empty
            // one without a hint contributes nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        // Only groups recurse, visiting children in index order, so texts appear in that
        // depth-first order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first view of that type in the tree (the toolbar's only image button is its navigation icon). */
    public static <T extends View> T find(View view, Class<T> type) {
        // Pre-order search: the view itself is tested before its children, so asking for ViewGroup
        // returns the root.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition stops a plain View after zero iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // null when nothing in the subtree has that type.
        return null;
    }
}
