package app.auth.remote.token;

import kotlin.coroutines.Continuation;

/**
 * Reads the stored token (suspending: the trailing Continuation).
 */
public interface JwtSource {
    Object getAccessToken(Continuation<? super String> continuation);
}
