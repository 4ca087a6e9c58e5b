/*
 * Retrofit interface that uses the same multipart shape as the other image services and posts to
 * process_imagemath, returning an ApiResponse call.
 */
package ai.meldevio.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface MathApiService {

    @Multipart
    @POST("process_imagemath")
    fun sendMathRequest(
        @Part image: MultipartBody.Part,
        @Part("language") language: String
    ): Call<ApiDataClass.ApiResponse>
}
