/*
 * Adds an Authorization Bearer header carrying the manager's access token to each outgoing OkHttp
 * request, or sends the request unchanged when there is no token.
 */
package app.auth.jwt.interceptor

import app.auth.remote.token.jwt.manager.JwtManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthenticationHeadersInterceptor(
    private val jwtManager: JwtManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // intercept is synchronous, so runBlocking holds this OkHttp thread until the token is
        // read.
        val accessToken = runBlocking { jwtManager.getAccessToken() }

        if (accessToken != null) {
            val value = String.format("Bearer %s", accessToken)
            request.addHeader("Authorization", value)
        }

        return chain.proceed(request.build())
    }
}
