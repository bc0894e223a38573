/*
 * Turns exceptions into one-shot UI messages published through LiveData. handleError logs the
 * exception unless its exact class is in silentExceptions, then picks the text. A user who is not
 * logged in gets nothing, and a remote message error shows the server's own message. Any other
 * exception gets a string resource looked up by its exact class, with a generic fallback.
 * Observers read errors, which is the same object as errorSource exposed as read-only LiveData.
 */
package app.error;

import androidx.lifecycle.LiveData;

import app.strings.StringIds;
import app.result.Event;
import app.result.UiMessage;
import app.text.Resolver;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.MapsKt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import net.syvenia.models.exception.NetworkException;
import net.syvenia.models.exception.RemoteMessageException;
import net.syvenia.models.exception.RemoteUnavailableException;
import net.syvenia.models.exception.UserNotLoggedInException;

import timber.log.Timber;

public final class ErrorHandler {

    public final Resolver resourceProvider;
    public final MutableLiveData<Event<UiMessage>> errorSource;

    public final LiveData<Event<UiMessage>> errors;
    /**
     * Starts empty and is only read here; entries match exact classes, so listing a superclass
     * does not silence its subclasses.
     */
    public final ArrayList<Type> silentExceptions;
    public final Map<Type, Integer> messageByException;

    public ErrorHandler(Resolver resourceProvider) {
        super();
        if (resourceProvider == null) throw null;

        this.resourceProvider = resourceProvider;
        this.errorSource = new MutableLiveData<>();
        this.errors = this.errorSource;
        this.silentExceptions = new ArrayList();

        // Exception type -> string resource shown for it
        Pair[] pairs = new Pair[]{new Pair<>(NetworkException.class, StringIds.general_network_error), new Pair<>(RemoteUnavailableException.class, StringIds.remote_unavailable_error), new Pair<>(RuntimeException.class, StringIds.runtime_error)};
        Map messages;
        if (pairs.length > 0) {
            messages = new LinkedHashMap(MapsKt.mapCapacity(pairs.length));
            int length = pairs.length;

            Pair pair;
            for (int i = 0; i < length; ++i) {
                pair = pairs[i];
                messages.put(pair.getFirst(), pair.getSecond());
            }
        } else {
            messages = MapsKt.emptyMap();
        }

        this.messageByException = messages;
    }

    public final void handleError(Exception ex) {
        if (ex == null) throw null;

        if (!this.silentExceptions.contains(ex.getClass())) {
            Timber.e(ex);
        }

        final UiMessage uiMessage;
        if (ex instanceof UserNotLoggedInException) {
            uiMessage = UiMessage.Empty.INSTANCE;
        } else {
            String msg;
            if (ex instanceof RemoteMessageException) {
                msg = ((RemoteMessageException) ex).getRemoteMessage();
            } else {
                // The lookup uses the exact class, not instanceof: an IllegalStateException is a
                // RuntimeException, but it misses the RuntimeException entry and gets
                // generic_error_unknown.
                Integer m = messageByException.get(ex.getClass());
                int resId = m != null ? m : StringIds.generic_error_unknown;
                msg = resourceProvider.getString(resId);
            }

            uiMessage = new UiMessage.Text(msg);
        }

        // LiveData.setValue must run on the main thread; wrapping the message in an Event lets
        // each message be consumed only once.
        errorSource.setValue(new Event<>(uiMessage));
    }
}
