/*
 * Retrofit interface that uploads one file part plus a language form part as multipart to
 * process_chemistry_image and returns an ApiResponse call.
 */
package ai.meldevio.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChemistryApiService {

    @Multipart
    @POST("process_chemistry_image")
    fun sendChemistryRequest(
        @Part file: MultipartBody.Part,
        @Part("language") language: String
    ): Call<ApiDataClass.ApiResponse>
}
