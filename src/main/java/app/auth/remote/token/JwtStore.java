package app.auth.remote.token;

import app.auth.remote.token.jwt.model.Tokens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stores the tokens of a sign-in (suspending: the trailing Continuation).
 */
public interface JwtStore {
    Object saveTokens(Tokens tokens, Continuation<? super Unit> continuation);
}
