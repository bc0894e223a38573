package app.auth.remote.token;

import kotlin.coroutines.Continuation;

/**
 * Reads the stored token (suspending: the trailing Continuation).
 */
public interface JwtSource {
    Object getRefreshToken(Continuation<? super String> continuation);
}
