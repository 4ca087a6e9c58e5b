/*
 * Bridges the UI to ApiRepository: each public method hands its input to one repository call with
 * two callbacks, one wrapping the response in Result.success and one wrapping the error in
 * Result.failure, and posts it to that request's event field. Callers get outcomes by observing
 * these fields, never from return values.
 */
package ai.meldevio.api

import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.File

class ApiViewModel(private val repository: ApiRepository) : ViewModel() {

    /**
     * Each field carries the outcome of one kind of request, and a failed request arrives as
     * Result.failure, so observers must check which case they got before reading the response.
     */
    val mathResult = SingleLiveEvent<Result<ApiDataClass.ApiResponse>>()
    val savePdf = SingleLiveEvent<Result<String>>()
    val voiceSolution = SingleLiveEvent<Result<ApiDataClass.VoiceApiResponseData>>()
    val chatBot = SingleLiveEvent<Result<ApiDataClass.ChatResponse>>()
    val explanation = SingleLiveEvent<Result<ApiDataClass.ExplanationResponse>>()

    fun callMathRepository(imageFile: File, lanCode: String) {
        repository.uploadImagesCall(
            imageFile,
            lanCode,
            { response -> mathResult.postValue(Result.success(response)) },
            { error -> mathResult.postValue(Result.failure(error)) }
        )
    }

    fun chatBotRepository(userText: String) {
        repository.chatBotCall(
            userText,
            { response -> chatBot.postValue(Result.success(response)) },
            { error -> chatBot.postValue(Result.failure(error)) }
        )
    }

    fun explanationRepository(answerText: String) {
        repository.explanationCall(
            answerText,
            { response -> explanation.postValue(Result.success(response)) },
            { error -> explanation.postValue(Result.failure(error)) }
        )
    }

    /**
     * The Context goes to the repository unchanged, and on success the posted value is whatever
     * String createPdfCall returns.
     */
    fun savePdfRepository(context: Context, answerText: String, filename: String) {
        repository.createPdfCall(
            context,
            answerText,
            filename,
            { response -> savePdf.postValue(Result.success(response)) },
            { error -> savePdf.postValue(Result.failure(error)) }
        )
    }

    fun voiceSolutionRepository(audioFile: File) {
        repository.voiceSolutionCall(
            audioFile,
            { response -> voiceSolution.postValue(Result.success(response)) },
            { error -> voiceSolution.postValue(Result.failure(error)) }
        )
    }
}
