package app.auth.remote.token;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Forgets the stored tokens (suspending: the trailing Continuation).
 */
public interface JwtCache {
    Object removeTokens(Continuation<? super Unit> continuation);
}
