/*
 * Exercises the app's network layer through App's real dependency graph. One test signs in against
 * QuiverServiceStub, then sends a call through the app's Retrofit call factory to a MockWebServer
 * and checks the language, version and bearer headers it carries. The other test points
 * syvenia.baseUrl at the MockWebServer and checks how each error status or body becomes an
 * exception, and how ErrorHandler turns that exception into a UiMessage. Suspend calls run through
 * runBlocking in await, and each test gets its own stub and MockWebServer.
 */
package net.syvenia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.di.component.AppComponentImpl;
import app.di.factory.AuthenticationRepository;
import app.error.ErrorHandler;
import app.model.User;
import app.result.UiMessage;
import app.strings.StringIds;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import net.syvenia.App;
import net.syvenia.Screens;
import net.syvenia.models.exception.NetworkException;
import net.syvenia.models.exception.PreconditionFailedException;
import net.syvenia.models.exception.RemoteMessageException;
import net.syvenia.models.exception.RemoteUnavailableException;
import net.syvenia.models.exception.UserNotLoggedInException;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import service.QuiverServiceStub;

/** The common network rules, through App's component as the app joins it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    private QuiverServiceStub service;
    private MockWebServer server;
    private App app;

    @Before
    public void start() throws Exception {
        service = Screens.startService();
        server = new MockWebServer();
        server.start();
        app = (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        service.stop();
        // Clearing the property keeps a MockWebServer address set by one test from reaching the
        // next.
        System.clearProperty("syvenia.baseUrl");
    }

    @Test
    public void signInStoresTokenAndNextCallCarriesHeaders() throws Exception {
        AppComponentImpl component = (AppComponentImpl) app.getAppComponent();
        // The sign-in repository comes from the login subcomponent, while the token provider and
        // API client come from the app component.
        AuthenticationRepository repository = login().authenticationRepositoryProvider.get();

        // These credentials are accepted by the stub, which answers with the ids checked below.
        User user = await((scope, c) -> repository.login("anna", "Arrow-2024", c));
        assertEquals("7001", user.userId);
        assertEquals("1001", user.personId);
        String token = await((scope, c) -> component.jwtAuthenticationProvider.get().jwtManager.getAccessToken(c));
        assertNotNull(token);
        // The raw token string must not appear among the values of the jwt_auth_shared_prefs file.
        assertFalse(app.getSharedPreferences("jwt_auth_shared_prefs", 0).getAll().toString().contains(token));

        // the app's own client (all its interceptors) sends the next call to the recorder
        server.enqueue(new MockResponse());
        // The URL is absolute on the MockWebServer, so the call skips the base URL yet passes
        // through every interceptor of the client; the empty answer is closed at once.
        component.apiClientProvider.get().retrofit.callFactory()
                .newCall(new Request.Builder().url(server.url("/api/")).build()).execute().close();
        // The five-second limit turns a request that never arrives into null instead of a hang.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The expected language is computed from the JVM's default locale rather than fixed, so
        // the check holds on any machine.
        assertEquals(Locale.getDefault().toLanguageTag(), request.getHeader("Accept-Language"));
        assertEquals("2.0.0", request.getHeader("X-App-Version-Name"));
        assertEquals("259", request.getHeader("X-App-Version-Code"));
        // The bearer value is the token stored by the sign-in above, so later calls carry that
        // session.
        assertEquals("Bearer " + token, request.getHeader("Authorization"));
    }

    @Test
    public void errorAnswersBecomeTheirExceptionsAndMessages() throws Exception {
        // Set before the login subcomponent's repository is fetched, so these sign-ins reach the
        // MockWebServer whose answers are queued below.
        System.setProperty("syvenia.baseUrl", server.url("/").toString());
        AppComponentImpl.LoginSubcomponentImpl login = login();
        AuthenticationRepository repository = login.authenticationRepositoryProvider.get();
        ErrorHandler handler = login.errorHandlerProvider.get();
        UiMessage unknown = text(StringIds.generic_error_unknown);
        UiMessage unavailable = text(StringIds.remote_unavailable_error);

        // Each failedSignIn queues one answer, so answers are used in call order; assertSame on
        // the class rules out subclasses.
        assertSame(PreconditionFailedException.class, failedSignIn(repository, new MockResponse().setResponseCode(412)).getClass());
        Exception signedOut = failedSignIn(repository, new MockResponse().setResponseCode(401));
        assertSame(UserNotLoggedInException.class, signedOut.getClass());
        // A 401 becomes UserNotLoggedInException, for which the handler yields UiMessage.Empty
        // rather than a text.
        assertSame(UiMessage.Empty.INSTANCE, message(handler, signedOut));
        // Both ends of the 5xx range, 500 and 599, map to RemoteUnavailableException and the
        // remote-unavailable text.
        for (int status : new int[]{500, 599}) {
            Exception down = failedSignIn(repository, new MockResponse().setResponseCode(status));
            assertSame(RemoteUnavailableException.class, down.getClass());
            assertEquals(unavailable, message(handler, down));
        }
        // A 400 whose JSON body has error_description surfaces that description as the exception's
        // remote message and as the literal UI text.
        Exception refused = failedSignIn(repository, new MockResponse().setResponseCode(400)
                .setBody("{\"error\":\"invalid_grant\",\"error_description\":\"Wrong password.\"}"));
        assertSame(RemoteMessageException.class, refused.getClass());
        assertEquals("Wrong password.", ((RemoteMessageException) refused).getRemoteMessage());
        assertEquals(new UiMessage.Text("Wrong password."), message(handler, refused));
        // ApiErrorMapper: an empty error body can't be read
        Exception unreadable = failedSignIn(repository, new MockResponse().setResponseCode(400));
        assertSame(IOException.class, unreadable.getClass());
        assertEquals("Unmappable error response.", unreadable.getMessage());
        assertEquals(unknown, message(handler, unreadable));
        // exact class match: only RuntimeException itself gets the runtime message
        assertEquals(text(StringIds.runtime_error), message(handler, new RuntimeException()));
        // A subclass of RuntimeException gets the unknown-error text, not the runtime one.
        assertEquals(unknown, message(handler, new IllegalStateException()));

        // With the server shut down, the next sign-in cannot connect; passing null makes
        // failedSignIn queue nothing.
        server.shutdown();
        Exception offline = failedSignIn(repository, null);
        assertSame(NetworkException.class, offline.getClass());
        assertEquals(text(StringIds.general_network_error), message(handler, offline));
    }

    /**
     * The cast exposes the generated subcomponent's provider fields.
     */
    private AppComponentImpl.LoginSubcomponentImpl login() {
        return (AppComponentImpl.LoginSubcomponentImpl) app.getLoginComponent();
    }

    /**
     * Returns whatever the sign-in threw. AssertionError is not an Exception, so the catch never
     * swallows the failure raised when sign-in succeeds.
     */
    private Exception failedSignIn(AuthenticationRepository repository, MockResponse answer) {
        if (answer != null) {
            server.enqueue(answer);
        }
        try {
            await((scope, c) -> repository.login("anna", "Arrow-2024", c));
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("sign-in did not fail");
    }

    private UiMessage text(int id) {
        return new UiMessage.Text(app.getString(id));
    }

    /**
     * The handler's message is read back from errors right after handleError, so each call returns
     * the message for this exception.
     */
    private static UiMessage message(ErrorHandler handler, Exception e) {
        handler.handleError(e);
        return handler.errors.getValue().getContentIfNotHandled();
    }

    /**
     * runBlocking runs the suspend call on the test thread and rethrows what it throws, which is
     * how failedSignIn receives the exceptions.
     */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> call) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call);
    }
}
