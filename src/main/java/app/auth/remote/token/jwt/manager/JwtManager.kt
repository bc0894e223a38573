/*
 * Keeps the stored access and refresh tokens in step with a Tokens value, or clears them, through
 * the data source's per-token setters and removers.
 */
package app.auth.remote.token.jwt.manager

import app.auth.jwt.datasource.SharedPrefsDataSource
import app.auth.remote.token.jwt.model.Tokens

/**
 * Writes both tokens; a null refresh token removes the stored one. (State machine:
 * SetTokensContinuation.)
 */
internal suspend fun SharedPrefsDataSource.setTokens(tokens: Tokens) {
    setAccessToken(tokens.accessToken)
    // Removing rather than skipping stops an earlier refresh token from staying paired with the
    // new access token.
    if (tokens.refreshToken != null) {
        setRefreshToken(tokens.refreshToken)
    } else {
        removeRefreshToken()
    }
}

/**
 * Removes both stored tokens. (State machine: RemoveTokensContinuation.)
 */
internal suspend fun SharedPrefsDataSource.removeTokens() {
    removeAccessToken()
    removeRefreshToken()
}
