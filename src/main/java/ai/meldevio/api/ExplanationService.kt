/*
 * Retrofit interface that sends the solution text as a URL query parameter rather than a body and
 * expects a JSON ExplanationResponse.
 */
package ai.meldevio.api

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ExplanationService {

    @Headers("accept: application/json")
    @POST("/generate_explanation")
    fun generateExplanation(
        @Query("solution") solution: String
    ): Call<ApiDataClass.ExplanationResponse>
}
