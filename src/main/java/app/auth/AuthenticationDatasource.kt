/*
 * Exchanges a username, password and optional one-time code for an access token through the
 * Retrofit-created TokenApi, stores that token with the JWT manager, and returns a User built from
 * the ids in the response.
 */
package app.auth

import app.network.api.TokenApi
import app.auth.remote.ApiClient
import app.auth.jwt.JwtAuthentication
import app.auth.remote.token.jwt.model.Tokens
import net.syvenia.data.remote.request.TokenRequest
import app.model.User

class AuthenticationDatasource (
    apiClient: ApiClient,
    val jwtAuthentication: JwtAuthentication
){
    val authService = apiClient.retrofit.create(TokenApi::class.java)

    suspend fun login(username: String, password: String, otpCode: String?): User {
        val request = TokenRequest(
            username,
            password,
            "YOUR_CLIENT_ID",
            "YOUR_CLIENT_SECRET"
        )
        val response = apiCall {
            authService.requestToken(otpCode, request)
        }
        val tokens = Tokens(response.accessToken, null)
        // The token is saved only after apiCall has produced a response, and before the User is
        // returned.
        jwtAuthentication.jwtManager.saveTokens(tokens)
        return User(response.userId, response.personId)
    }
}
