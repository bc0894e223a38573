/*
 * Signs a user in through the authentication data source, with or without a one-time code, and
 * stores the returned person id in preferences. Logout clears both token storage and preferences.
 */
package app.di.factory

import app.auth.AuthenticationDatasource
import app.prefs.DocumentDataSource as UserPreferencesDatasource

class AuthenticationRepository(
    private val authenticationDatasource: AuthenticationDatasource,
    val userPreferencesDatasource: UserPreferencesDatasource,
) {
    suspend fun login(username: String, password: String) =
        authenticationDatasource.login(username = username, password = password, otpCode = null)
            .also {
                // The person id is saved only after login returns, so a failed login leaves the
                // stored id unchanged.
                userPreferencesDatasource.savePersonId(it.personId)
            }


    /**
     * This is the same call as login, but it passes the one-time code, and a success overwrites
     * any stored person id.
     */
    suspend fun submitOTP(username: String, password: String, otp: String) =
        authenticationDatasource.login(username = username, password = password, otpCode = otp)
            .also {
                userPreferencesDatasource.savePersonId(it.personId)
            }

    /**
     * Ends the session: removes the stored tokens, then the person id and the last sign-in time.
     */
    suspend fun logout() {
        authenticationDatasource.jwtAuthentication.jwtManager.removeTokens()
        userPreferencesDatasource.clear()
    }
}
