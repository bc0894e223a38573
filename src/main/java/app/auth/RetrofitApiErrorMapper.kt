/*
 * Turns a Retrofit call into either its body or a typed exception, so callers deal with failures
 * as exceptions rather than as status codes.
 */
package app.auth

import net.syvenia.data.remote.exception.ApiErrorMapper
import net.syvenia.models.exception.NetworkException
import net.syvenia.models.exception.PreconditionFailedException
import net.syvenia.models.exception.RemoteMessageException
import net.syvenia.models.exception.RemoteUnavailableException
import net.syvenia.models.exception.UserNotLoggedInException
import retrofit2.Response
import java.io.IOException

/**
 * Runs one call to the service (the executeCatching that ExecuteCatchingContinuation belongs to).
 * A 2xx answer returns its body. Otherwise it throws: no answer at all -> NetworkException,
 * 412 -> PreconditionFailedException (a one-time code is needed), 401 -> UserNotLoggedInException
 * (the stored token is not accepted), 5xx -> RemoteUnavailableException, any other status ->
 * RemoteMessageException with the error_description of the body; a body ApiErrorMapper can't read
 * throws its IOException.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> apiCall(call: suspend () -> Response<T>): T {
    val response = try {
        call()
    } catch (e: IOException) {
        throw NetworkException(e)
    }
    if (response.isSuccessful) {
        // A 204 has no body: null is handed back as is.
        return response.body() as T
    }
    // For example, a 404 whose error body carries error_description "x" falls to the else branch
    // and becomes RemoteMessageException("x").
    throw when (response.code()) {
        412 -> PreconditionFailedException()
        401 -> UserNotLoggedInException()
        in 500..599 -> RemoteUnavailableException()
        else -> RemoteMessageException(ApiErrorMapper.INSTANCE.map(response.errorBody()).errorDescription)
    }
}
