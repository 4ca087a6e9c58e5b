/*
 * Retrofit interface that uploads one file part plus a language form part as multipart to
 * process_physics_image and returns an ApiResponse call.
 */
package ai.meldevio.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PhysicsApiService {

    @Multipart
    @POST("process_physics_image")
    fun sendPhysicsRequest(
        @Part file: MultipartBody.Part,
        @Part("language") language: String
    ): Call<ApiDataClass.ApiResponse>
}
