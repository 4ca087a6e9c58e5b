package ai.meldevio.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VoiceSolutionService {

    /**
     * A relative path appends to the base URL. The caller builds the audio part under the form name
     * "audio_file".
     */
    @Multipart
    @POST("process_audio")
    fun processAudio(
        @Part audioFile: MultipartBody.Part
    ): Call<ApiDataClass.VoiceApiResponseData>
}
