/*
 * Wraps asynchronous Retrofit calls to several remote services: subject image upload, answer
 * explanation, PDF generation, chat and voice transcription. Each public method builds its request
 * body, enqueues it, and reports back only through the onSuccess and onError lambdas it is given,
 * returning nothing itself. The image upload keeps its pending request in the shared call field.
 * The PDF request chains into savePdfToFile, which writes the body to app storage before reporting
 * success. Upload errors carry the server's "detail" text in a CustomException, while the other
 * calls wrap errors in a plain Exception.
 */
package ai.meldevio.api

import ai.meldevio.api.ApiDataClass.ApiResponse
import ai.meldevio.api.ApiDataClass.ChatResponse
import ai.meldevio.api.ApiDataClass.ExplanationResponse
import ai.meldevio.api.ApiDataClass.VoiceApiResponseData
import ai.meldevio.extensions.logD
import ai.meldevio.extensions.loge
import ai.meldevio.utils.Constant
import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiRepository {

    /**
     * Holds the latest upload request; each uploadImagesCall only replaces this reference, and an
     * earlier request still runs and calls its own callbacks.
     */
    private var call: Call<ApiResponse>? = null


    /**
     * Sends the image file and language code to the server of the selected subject
     */
    fun uploadImagesCall(
        file: File,
        lanCode: String,
        onSuccess: (response: ApiResponse) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {

        // The file is streamed as the part body, declared as image/png, and sent under the form
        // field "image" with the file's own name.
        val requestBody = file.asRequestBody("image/png".toMediaTypeOrNull())
        val imagePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("image", file.name, requestBody)

        logD("subjectName: ${Constant.subjectName}")
        logD("file: ${file.absolutePath}")


        // Matching is exact and case-sensitive, and only these four subject names pick a request.
        // Any other name sets call to null, so nothing is sent and neither callback runs.
        when (Constant.subjectName) {
            "physics" -> {
                call = RetrofitClientHttps.uploadPhysicsFile.sendPhysicsRequest(imagePart, lanCode)
            }

            "general" -> {
                call = RetrofitClientHttps.uploadGeneralFile.sendGeneralRequest(imagePart, lanCode)
            }

            "math" -> {
                call = RetrofitClientHttps.uploadMathFile.sendMathRequest(imagePart, lanCode)
            }

            "chemistry" -> {
                call =
                    RetrofitClientHttps.uploadChemistryFile.sendChemistryRequest(imagePart, lanCode)
            }

            else -> call = null
        }

        call?.enqueue(object : Callback<ApiResponse> {

            override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                // The body is checked before the status. A non-2xx response has no body and falls
                // to the else branch. So does a 2xx with an empty body: its errorBody is null, the
                // chain below yields the text "null", JSONObject cannot parse it, and onError
                // receives "unknown".
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        response.body()?.let { res ->
                            onSuccess(res)
                        }
                        logD("Upload Success: ${response.body()?.answer}")
                    }
                } else {

                    // Reads the error body once as text; the trailing toString turns a missing
                    // body into "null". Example: a 422 with {"detail":"bad image"} reaches onError
                    // as CustomException("bad image").
                    val errorBody = response.errorBody()?.string().toString()
                    val detailMessage = extractDetailMessage(errorBody)
                    onError(CustomException(detailMessage))
                    loge("Upload Error detail: $detailMessage")
                }
            }

            override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
                // Every transport or conversion failure reaches the caller as the same fixed
                // message; the real cause is written only to the log.
                onError(CustomException("No internet connection"))
                loge("Upload Failure: ${t.message}")
                loge("Upload Cause: ${t.cause}")
            }
        })
    }



    /**
     * Sends the answer text to the explanation server
     */
    fun explanationCall(
        answerText: String,
        onSuccess: (response: ExplanationResponse) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {

        logD("explanation text:$answerText")

        RetrofitClientHttps.explanationService.generateExplanation(answerText)
            .enqueue(object : Callback<ExplanationResponse> {
                override fun onResponse(
                    call: Call<ExplanationResponse>,
                    response: Response<ExplanationResponse>
                ) {

                    if (response.body() != null) {
                        if (response.isSuccessful) {
                            response.body()?.let { res ->
                                onSuccess(res)
                            }
                            logD("Upload Success: ${response.body()?.explanation}")
                        }
                    } else {
                        // onError gets the server's error text prefixed with "onErrorResponse:". A
                        // successful response without a body also lands here, giving
                        // "onErrorResponse:null".
                        onError(Exception("onErrorResponse:" + response.errorBody()?.string()))
                        loge("onErrorResponse Explanation:" + response.errorBody()?.string())
                        loge("onErrorResponse Explanation:" + response.errorBody())
                        loge("onErrorResponse Explanation:" + response.errorBody())
                        loge("onErrorResponse Explanation:" + response.code())
                        loge("errorBody:" + response.body().toString())
                    }

                }

                override fun onFailure(call: Call<ExplanationResponse>, t: Throwable) {
                    loge("Explaination Error:" + t.message)
                    // Unlike the upload, the failure message is passed through, prefixed with
                    // "onFailure:".
                    onError(Exception("onFailure:" + t.message))
                }
            })
    }


    /**
     * Requests a PDF of the answer text and saves it to local storage
     */
    fun createPdfCall(
        context: Context,
        answerText: String,
        filename: String,
        onSuccess: (response: String) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {

        logD("answerTextPdf:${answerText}")
        logD("filename:${filename}")

        // The second and fourth arguments are the same constants for every PDF request; only the
        // text and filename vary.
        RetrofitClientHttps.createPdfFile.generatePdf(
            answerText,
            false,
            filename,
            1.4
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Here the status is checked first. A successful response whose body is null calls
                // neither callback.
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) {
                        // The file is written inside the Retrofit callback, on whichever thread
                        // delivers the response.
                        savePdfToFile(context, body, filename, onSuccess, onError)
                        logD("")
                    }
                } else {
                    onError(Exception("onErrorResponse:" + response.errorBody()?.string()))
                    loge("onErrorResponse:" + response.errorBody()?.string())
                    loge("onErrorResponse:" + response.errorBody())
                    loge("onErrorResponse:" + response.errorBody())
                    loge("onErrorResponse:" + response.code())
                    loge("errorBody:" + response.body().toString())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                loge("Explaination Error:" + t.message)
                onError(Exception("onFailure:" + t.message))
            }
        })
    }


    /**
     * save pdf file on local storage from the response
     */

    private fun savePdfToFile(
        context: Context,
        body: ResponseBody,
        filename: String,
        onResponse: (response: String) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {


        // Uses app-specific external storage, which needs no storage permission. The folder is
        // created on first use, including any missing parents.
        val pdfFolder = File(context.getExternalFilesDir(null), Constant.pdfFolderName)
        if (!pdfFolder.exists()) {
            pdfFolder.mkdirs()
        }
        // An existing PDF with the same name is overwritten, because FileOutputStream truncates
        // it. Example: filename "answer1" becomes answer1.pdf inside the PDF folder.
        val pdfFile = File(pdfFolder, "$filename.pdf")

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val buffer = ByteArray(4096)
            inputStream = body.byteStream()
            outputStream = FileOutputStream(pdfFile)


            // Each pass reads up to 4096 bytes and writes exactly the count read. A read of -1
            // marks the end of the response stream.
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            // "ok" is reported only after the full copy and flush. A caught exception goes to
            // onError.
            onResponse("ok")
        } catch (e: Exception) {
            loge("File save failed: ${e.message}")
            onError(e)

        } finally {
            // Both streams are closed whether or not the copy succeeded. The null checks cover a
            // failure before a stream was opened, such as FileOutputStream throwing.
            inputStream?.close()
            outputStream?.close()
        }
    }


    /**
     * Sends user text to the chatbot api server
     */

    fun chatBotCall(
        userText: String,
        onSuccess: (response: ChatResponse) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {

        logD("user text: $userText")
        // Prepare the JSON request body
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // The patterns are the two-character sequences backslash-n and backslash-r, not real line
        // breaks. Example: the typed text a\nb becomes "a b", while an actual newline character is
        // left as is.
        val cleanedText = userText.replace("\\n", " ").replace("\\r", "")
        // JSONObject escapes quotes and control characters, so the body is always a valid object
        // of the form {"message": "..."}.
        val jsonBody = JSONObject().put("message", cleanedText).toString()
        val requestBody = jsonBody.toRequestBody(mediaType)


        RetrofitClientHttps.chatBot.chatRequest(requestBody).enqueue(object : Callback<ChatResponse>{

            override fun onFailure(call: Call<ChatResponse>, t: Throwable) {
                onError(Exception("onFailure:" + t.message))
                loge("Api Response: onFailure: ${t.message}")
            }

            override fun onResponse(
                call: Call<ChatResponse>,
                response: Response<ChatResponse>
            ) {

                // A successful response with a null body calls neither callback. The error text
                // uses only the HTTP code and reason phrase, for example "Error: 500 Internal
                // Server Error"; the error body is never read.
                if (response.isSuccessful) {
                    logD("response: ${response.body()?.response}")
                    response.body()?.let {
                        onSuccess(it)
                    }
                } else {
                    loge("chat bot Api Response Error: ${response.code()} ${response.message()}")
                    onError(Exception("Error: ${response.code()} ${response.message()}"))
                }
            }
        })
    }




    /**
     * Sends user voice solution doubt to the API server
     */
    fun voiceSolutionCall(
        audioFile: File,
        onSuccess: (response: VoiceApiResponseData) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ) {
        loge("audioFile name: ${audioFile.name}")

        // The recording is streamed as the part body, declared as audio/mpeg, and sent under the
        // form field "audio_file".
        val requestBody = audioFile.asRequestBody("audio/mpeg".toMediaTypeOrNull())
        val audioPart: MultipartBody.Part =
            MultipartBody.Part.createFormData("audio_file", audioFile.name, requestBody)


        RetrofitClientHttps.voiceSolution.processAudio(audioPart).enqueue(object : Callback<VoiceApiResponseData> {
            override fun onResponse(
                call: Call<VoiceApiResponseData>,
                response: Response<VoiceApiResponseData>
            ) {
                // This follows the same success-first pattern as the chat call: a null body on
                // success is dropped silently, and any non-2xx status becomes an Exception built
                // from its code and message.
                if (response.isSuccessful) {
                    logD("transcript: ${response.body()?.transcript}")
                    logD("generated_tagline: ${response.body()?.generated_tagline}")
                    response.body()?.let {
                        onSuccess(it)
                    }
                } else {
                    loge("Audio Api Response Error: ${response.code()} ${response.message()}")
                    onError(Exception("Error: ${response.code()} ${response.message()}"))
                }
            }

            override fun onFailure(call: Call<VoiceApiResponseData>, t: Throwable) {
                onError(Exception("onFailure:" + t.message))
                loge("Api Response: onFailure: ${t.message}")
            }
        })
    }



    /**
     * Extracts the "detail" message from the error body
     */
    private fun extractDetailMessage(errorBody: String): String {
        // Any failure yields "unknown", whether the text is not JSON, is the literal "null", or
        // lacks a "detail" key. getString also converts a numeric detail to its text.
        return try {
            JSONObject(errorBody).getString("detail")
        } catch (e: Exception) {
            "unknown"
        }
    }


    /**
     * Exception whose string form is the given error message
     */
    class CustomException(private val errorMessage: String) : Exception() {
        /**
         * Only toString returns the text. Nothing is passed to the Exception constructor, so the
         * message property stays null, and callers must use toString to show the error.
         */
        override fun toString(): String {
            return errorMessage
        }
    }


}
