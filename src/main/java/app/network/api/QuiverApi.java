/*
 * Declares Retrofit endpoints for listing a person's folder items and for creating their QR code,
 * written in the Java form of Kotlin suspend functions: each method takes a trailing Continuation,
 * returns Object, and awaits a Response.
 */
package app.network.api;

import net.syvenia.data.remote.request.QrCodeRequest;
import net.syvenia.data.remote.response.PaginatedQuiverItemsResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuiverApi {
    /**
     * Paged by offset and limit; sortDescending and sortField are objects, so passing null leaves
     * that query parameter out. The path has a v2/ prefix that the createQrCode path lacks.
     */
    @GET("v2/people/{personId}/quiverItems/{folderId}")
    Object listQuiverItems(@Path("personId") String personId, @Path("folderId") String folderId, @Query("offset") int offset, @Query("limit") int limit, @Query("sortDescending") Boolean sortDescending, @Query("sortField") String sortField, Continuation<? super Response<PaginatedQuiverItemsResponse>> continuation);

    @POST("people/{personId}/qrCode")
    Object createQrCode(@Path("personId") String personId, @Body QrCodeRequest qrCodeRequest, Continuation<? super Response<Unit>> continuation);
}
