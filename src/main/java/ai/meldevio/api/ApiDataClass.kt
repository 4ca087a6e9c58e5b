package ai.meldevio.api

class ApiDataClass {

    data class VoiceApiResponseData(
        val transcript: String,
        val generated_tagline: String
    )

    /**
     * Unlike its siblings, fields are var, so Solution and Answer can be reassigned.
     */
    data class ApiResponse(
        var Solution: String,
        var Answer: String
    )

    data class ChatResponse(
        val response: String
    )

    data class ExplanationResponse(
        val explanation: String
    )


}
