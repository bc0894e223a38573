/*
 * Implements the token read, save and remove interfaces over one SharedPrefsDataSource, which must
 * be non-null. Each call forwards the caller's Continuation, so the returned Object follows
 * Kotlin's suspend convention: it is either the result or the suspension marker when the work
 * suspends. Saving and removing go through JwtManagerKt helpers, and the continuation classes in
 * this package keep their state between suspensions.
 */
package app.auth.remote.token.jwt.manager;

import app.auth.jwt.datasource.SharedPrefsDataSource;
import app.auth.remote.token.JwtCache;
import app.auth.remote.token.JwtSource;
import app.auth.remote.token.JwtStore;
import app.auth.remote.token.jwt.model.Tokens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JwtManager implements JwtSource, JwtCache, JwtStore {

    public final SharedPrefsDataSource dataSource;

    public JwtManager(SharedPrefsDataSource sharedPrefsDataSource) {
        super();
        if (sharedPrefsDataSource == null) throw null;

        this.dataSource = sharedPrefsDataSource;
    }

    public final Object getAccessToken(Continuation<? super String> callback) {
        Object result = this.dataSource.getAccessToken(null, callback);
        return result;
    }

    public final Object saveTokens(Tokens tokens, Continuation<? super Unit> callback) {
        return JwtManagerKt.setTokens(this.dataSource, tokens, callback);
    }

    public final Object removeTokens(Continuation<? super Unit> callback) {
        return JwtManagerKt.removeTokens(this.dataSource, callback);
    }
}
