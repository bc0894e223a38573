/*
 * Declares one suspend-style Retrofit call that POSTs a TokenRequest to token, with the OTP in the
 * X-OTP header, and awaits a Response of TokenResponse.
 */
package app.network.api;

import net.syvenia.data.remote.request.TokenRequest;
import net.syvenia.data.remote.response.TokenResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Header;

public interface TokenApi {
    @POST("token")
    Object requestToken(@Header("X-OTP") String otp, @Body TokenRequest tokenRequest, Continuation<? super Response<TokenResponse>> continuation);
}
