/*
 * Retrofit interface with two calls: one form-encodes LaTeX content to generate a PDF, and one
 * deletes a file by name.
 */
package ai.meldevio.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PdfService{
    /**
     * Both calls return the raw ResponseBody, so the caller parses it, and the Kotlin default
     * values for logo and line_spacing are still sent as form fields.
     */
    @FormUrlEncoded
    @POST("generate_pdf/")
    fun generatePdf(
        @Field("latex_content") latexContent: String,
        @Field("logo") logo: Boolean=true,
        @Field("filename") filename: String,
        @Field("line_spacing") lineSpacing: Double=1.6
    ): Call<ResponseBody>

    @GET("/delete-file")
    @Headers("accept: application/json")
    fun deletePdf(
        @Query("filename") filename: String
    ): Call<ResponseBody>
}
