/*
 * Retrofit interface that posts a body built by the caller to the chatbot endpoint and returns a
 * ChatResponse call.
 */
package ai.meldevio.api

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatService {

    @POST("/chatbot/")
    fun chatRequest(
        @Body requestBody: RequestBody
    ): Call<ApiDataClass.ChatResponse>
}
