/*
 * Retrofit interface that sends a multipart upload of one file part plus a language part to
 * process_image and returns an ApiResponse call.
 */
package ai.meldevio.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface GeneralApiService {

    @Multipart
    @POST("process_image")
    fun sendGeneralRequest(
        @Part file: MultipartBody.Part,
        @Part("language") language: String
    ): Call<ApiDataClass.ApiResponse>
}
