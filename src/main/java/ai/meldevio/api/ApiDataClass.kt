package ai.meldevio.api

import com.google.gson.annotations.SerializedName

class ApiDataClass {

    data class VoiceApiResponseData(
        val transcript: String,
        val generated_tagline: String
    )

    /**
     * Unlike its siblings, fields are var, so solution and answer can be reassigned. The JSON keys
     * stay "Solution" and "Answer".
     */
    data class ApiResponse(
        @SerializedName("Solution") var solution: String,
        @SerializedName("Answer") var answer: String
    )

    data class ChatResponse(
        val response: String
    )

    data class ExplanationResponse(
        val explanation: String
    )


}
